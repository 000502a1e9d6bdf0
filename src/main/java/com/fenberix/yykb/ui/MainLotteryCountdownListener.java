/*
 * Drives a lottery countdown label for one goods item: on each tick it reads the item's remaining
 * time and writes it, formatted by TimeFormatUtils, into announceTime. The remaining time is read
 * again on every tick and is not stored here.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.widget.CountDownListener;
import com.fenberix.yykb.utils.TimeFormatUtils;

/**
 * 开奖倒计时数值改变listener
 */
class MainLotteryCountdownListener implements CountDownListener {
    final MainActivity activity;
    final ShelfGoodsInfo info;

    MainLotteryCountdownListener(MainActivity activity, ShelfGoodsInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onTick() {
        Long time = info.getRemainTime();
        // A missing remaining time also stops the timer and clears the second label, but unlike
        // zero it triggers no reload.
        if (time == null) {
            activity.countDownTimer.cancel();
            activity.announceTime.setText("正在开奖");
            activity.announceTime2.setText("");
            return;
        }
        // At zero the timer stops and both lists reload, and the drawing text stays on the label.
        if (time == 0) {
            // 取消倒计时
            activity.countDownTimer.cancel();
            activity.announceTime.setText("正在开奖");
            activity.announceTime2.setText("");
            activity.loadRevealGoods();
            activity.loadHomePage(0);
            return;
        }
        // Any other value, negative ones included, is only formatted into announceTime, and
        // announceTime2 is left alone here.
        activity.announceTime.setText(TimeFormatUtils.formatDuration(time));
    }
}
