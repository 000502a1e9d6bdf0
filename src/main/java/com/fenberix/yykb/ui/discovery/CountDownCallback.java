/*
 * Per-tick handler for an AnnounceView countdown. It reads the goods' remaining time on every tick
 * and updates the view from it. At zero it stops the countdown and reports time-up.
 */
package com.fenberix.yykb.ui.discovery;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.widget.CountDownListener;
import com.fenberix.yykb.utils.TimeFormatUtils;

class CountDownCallback implements CountDownListener {

    final AnnounceView view;
    final ShelfGoodsInfo info;

    CountDownCallback(AnnounceView view, ShelfGoodsInfo revealGoods) {
        this.view = view;
        this.info=revealGoods;
    }

    @Override
    public void onTick() {
        Long remainTime=info.getRemainTime();
        // No remaining time stops the countdown quietly, with the same text as at zero but without
        // firing the time-up callback.
        if(remainTime==null){
            view.countdown.stop();
            view.timeText.setText(R.string.yykb_lottery_label);
            view.time2Text.setText("");
        }else if(remainTime==0L){
            view.countdown.stop();
            view.timeText.setText(R.string.yykb_lottery_label);
            view.time2Text.setText("");
            if(view.revealCallback!=null){
                view.revealCallback.onRevealTimeUp(view);
            }
        }else{
            view.timeText.setText(TimeFormatUtils.formatDuration(remainTime));
        }
    }
}
