/*
 * Drives the countdown text of GoodsDetailFragment2 on each tick of its CountDownHelper. It reads
 * the remaining time from the fragment's goodsInfo and writes into the fragment's package-visible
 * TextViews.
 */
package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.ui.widget.CountDownListener;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.TimeFormatUtils;

class CountDownUpdater implements CountDownListener {
    final GoodsDetailFragment2 fragment;

    CountDownUpdater(GoodsDetailFragment2 goodsDetailFragment2) {
        fragment = goodsDetailFragment2;
    }

    @Override
    public void onTick() {
        Long remainTime = fragment.goodsInfo.getRemainTime();
        if (remainTime == null) {
            fragment.countDownHelper.stop();
            fragment.countDownTv.setText("正在开奖");
            fragment.announceTimeTv.setText("");
        } else if (remainTime.longValue() == 0L) {
            fragment.countDownHelper.stop();
            fragment.countDownTv.setText("正在开奖");
            fragment.announceTimeTv.setText("");
            if (fragment.getActivity() != null) {
                ActivityLauncher.startGoodsDetail(fragment.getActivity(), fragment.goodsId, 3);
            }
        } else {
            fragment.countDownTv.setText(TimeFormatUtils.formatDuration(remainTime.longValue()));
        }
    }
}
