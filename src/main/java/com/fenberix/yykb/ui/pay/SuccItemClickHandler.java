package com.fenberix.yykb.ui.pay;

import com.fenberix.yykb.ui.pay.adapter.SuccItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 支付成功条目点击Handler
 */
class SuccItemClickHandler implements SuccItemClickListener {

    final PayResultActivity activity;

    SuccItemClickHandler(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccItemClick(PayResultMultipleAdapter.SuccItem item) {
        // Opens the goods page from the item's type, ids and name, the same call the
        // failure handler makes.
        ActivityLauncher.startGoodsByType(activity.getContext(),
                item.getGoodsType(), item.getGoodsId(), item.getShelfGoodsId(), item.getCrowdGoodsId(), item.getName());
    }
}
