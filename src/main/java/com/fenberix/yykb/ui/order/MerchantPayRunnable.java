/*
 * Runnable that asks the PayManager singleton to query the multi-goods payment result, keyed by
 * the order model's merchant id.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.model.OrderModel;
import com.fenberix.yykb.ui.pay.PayManager;

class MerchantPayRunnable implements Runnable {
    final ConfirmableOrderActivity activity;
    final OrderModel order;

    MerchantPayRunnable(ConfirmableOrderActivity activity, OrderModel order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void run() {
        PayManager.getInstance().queryMultiPayGoodsResult(order.getMerchantId());
    }
}
