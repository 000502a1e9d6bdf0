/*
 * Handles a tap on a failed-payment goods row by opening that goods' page, using the given result
 * activity as the context.
 */
package com.fenberix.yykb.ui.pay;

import com.fenberix.yykb.ui.pay.adapter.FailureItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 支付失败商品Handler
 */
class FailureItemClickHandler implements FailureItemClickListener {

    final PayResultActivity activity;

    FailureItemClickHandler(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailureItemClick(PayResultMultipleAdapter.FailureItem item) {
        // Passes the item's goods type, its three ids and its name to the launcher unchanged.
        ActivityLauncher.startGoodsByType(activity.getContext(),
                item.getGoodsType(), item.getGoodsId(), item.getShelfGoodsId(), item.getCrowdGoodsId(), item.getName());
    }
}
