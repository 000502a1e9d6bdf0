/*
 * Forwards a click on its view to the given BuyPopActivity's onBackPressed, so the view acts like
 * the system back key.
 */
package com.fenberix.yykb.ui;

import android.view.View;

/**
 * @Package: com.fenberix.yykb.ui
 * @ClassName: BuyPopBackClickListener
 */
class BuyPopBackClickListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopBackClickListener(BuyPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
