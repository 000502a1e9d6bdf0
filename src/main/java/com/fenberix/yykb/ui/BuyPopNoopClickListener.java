/*
 * Click listener that deliberately does nothing; the stored activity reference is never read.
 */
package com.fenberix.yykb.ui;

import android.view.View;

class BuyPopNoopClickListener implements View.OnClickListener {
    final BuyPopActivity activity;

    BuyPopNoopClickListener(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onClick(View v) {
        // 什么都不做
    }
}
