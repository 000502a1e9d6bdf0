/*
 * Handles taps on the quick quantity buttons, whose view tag is the Integer quantity and also the
 * key used to look the button up in radioButtons.
 */
package com.fenberix.yykb.ui;

import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class BuyPopQuickSelectListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopQuickSelectListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        // Within availableCount the tapped button becomes the only checked one and the field takes
        // its value; above it the check is undone and a toast shows limitCount and availableCount.
        // A view without a tag throws on unboxing.
        if (tag <= this.activity.availableCount) {
            this.activity.clearRadioChecks();
            this.activity.radioButtons.get(tag).setChecked(true);
            this.activity.setNumber(tag + "");
        } else {
            this.activity.radioButtons.get(tag).setChecked(false);
            ToastUtils.showToast(
                    this.activity.getContext(),
                    this.activity.getString(R.string.yykb_buy_limit, this.activity.limitCount,
                            this.activity.availableCount));
        }
    }
}
