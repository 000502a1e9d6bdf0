/*
 * Writes each tick value passed by the countdown helper, as decimal text, into the view's second
 * time field.
 */
package com.fenberix.yykb.ui.discovery;

import com.fenberix.yykb.ui.widget.CountDownTickCallback;

class CountDownTickListener implements CountDownTickCallback {

    final AnnounceView view;

    CountDownTickListener(AnnounceView view) {
        this.view = view;
    }

    @Override
    public void onTick(long l) {
        view.time2Text.setText(String.valueOf(l));
    }
}
