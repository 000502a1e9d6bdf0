/*
 * Reacts to state changes of the CountDownHelper of one RevealAdapter shelf row. onStart arms it
 * with the row's ShelfGoodsInfo, and each onToggle after that reads the info's current remain
 * time. A positive time is shown as a formatted duration. A null or zero time cancels the helper
 * and shows the lottery label.
 */
package com.fenberix.yykb.ui.adapter;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.widget.CountDownHelper;
import com.fenberix.yykb.ui.widget.CountDownStateListener;
import com.fenberix.yykb.utils.TimeFormatUtils;

class CountDownCallback implements CountDownStateListener {

    final RevealAdapter adapter;
    final ShelfHolder holder;
    final ShelfGoodsInfo info;
    /**
     * Stays null until onStart, so toggles delivered before the helper starts are ignored.
     */
    private ShelfGoodsInfo remainingInfo;

    CountDownCallback(RevealAdapter adapter, ShelfHolder holder, ShelfGoodsInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.remainingInfo = null;
    }

    @Override
    public void onStart() {
        remainingInfo = info;
    }

    @Override
    public void onToggle(CountDownHelper helper) {
        if (remainingInfo != null) {
            Long remaining = remainingInfo.getRemainTime();
            // A null time also removes the helper from adapter.timers. A zero time leaves it
            // tracked but fires countDownListener.onFinish when one is set.
            if (remaining == null) {
                helper.cancel();
                adapter.timers.remove(helper);
                holder.countDownView1.setText(adapter.context.getString(R.string.yykb_lottery_label));
                holder.countDownView2.setText("");
            } else if (remaining.longValue() == 0L) {
                helper.cancel();
                holder.countDownView1.setText(adapter.context.getString(R.string.yykb_lottery_label));
                holder.countDownView2.setText("");
                if (adapter.countDownListener != null) {
                    adapter.countDownListener.onFinish();
                }
            } else {
                holder.countDownView1.setText(TimeFormatUtils.formatDuration(remaining.longValue()));
            }
        }
    }
}
