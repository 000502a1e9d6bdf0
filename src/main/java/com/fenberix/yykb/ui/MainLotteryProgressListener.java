/*
 * Tick callback that copies each tick value as plain text into the activity's second label,
 * announceTime2, while the countdown listener writes the first.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.ui.widget.CountDownTickCallback;

/**
 * 开奖进度条数值改变Listener
 */
class MainLotteryProgressListener implements CountDownTickCallback {
    final MainActivity activity;

    MainLotteryProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long value) {
        // Shows the tick's digit with no formatting.
        activity.announceTime2.setText(value + "");
    }

}
