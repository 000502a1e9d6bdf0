/*
 * Cart-button handler that starts the property-choice flow, passing false so that a confirmed
 * choice adds the goods to the cart.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.view.View;

class CartClickListener implements View.OnClickListener {
    final DirectDetailActivity activity;

    CartClickListener(DirectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.choosePropertyOrLoad(false);
    }
}
