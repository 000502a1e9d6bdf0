package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.ui.widget.CountDownTickCallback;

class RemainingTimeUpdater implements CountDownTickCallback {
    final GoodsDetailFragment2 fragment;

    RemainingTimeUpdater(GoodsDetailFragment2 goodsDetailFragment2) {
        fragment = goodsDetailFragment2;
    }

    @Override
    public void onTick(long secondRemaining) {
        // Shows the raw second count as plain text.
        fragment.announceTimeTv.setText(secondRemaining + "");
    }
}
