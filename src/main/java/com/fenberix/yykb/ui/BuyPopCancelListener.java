/*
 * Handles the cancel click on the purchase popup: it hides the soft keyboard tied to the number
 * field, then asks the activity to close with its animation.
 */
package com.fenberix.yykb.ui;

import android.view.View;

import com.fenberix.yykb.utils.KeyboardUtils;

class BuyPopCancelListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopCancelListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this.activity.getContext(), this.activity.numberEt);
        this.activity.closeWithAnimation();
    }
}
