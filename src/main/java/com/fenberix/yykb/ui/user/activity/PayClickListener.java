/*
 * Click handler for the pay button; it calls pay only when checkOrderValid passes.
 */
package com.fenberix.yykb.ui.user.activity;

import android.view.View;

class PayClickListener implements View.OnClickListener {
    final CrowdOrderActivity activity;

    PayClickListener(CrowdOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkOrderValid()) {
            activity.pay();
        }
    }
}
