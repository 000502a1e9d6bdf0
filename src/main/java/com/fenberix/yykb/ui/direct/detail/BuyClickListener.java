/*
 * Buy-button handler that starts the property-choice flow, passing true so that a confirmed choice
 * goes on to payment.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final DirectDetailActivity activity;

    BuyClickListener(DirectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.choosePropertyOrLoad(true);
    }
}
