/*
 * Runnable posted by MarqueeTextView while it is invisible; it sets that view back to VISIBLE.
 */
package com.fenberix.yykb.ui.widget;

import android.view.View;

class MarqueeVisibilityRunnable implements Runnable {

    final MarqueeTextView owner;

    MarqueeVisibilityRunnable(MarqueeTextView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.setVisibility(View.VISIBLE);
    }
}
