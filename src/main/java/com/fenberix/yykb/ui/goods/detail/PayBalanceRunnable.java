/*
 * When run, hands a balance-payment result to the goods detail fragment's main-thread handler.
 */
package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;

class PayBalanceRunnable implements Runnable {
    final GoodsDetailFragment3 owner;
    final Object result;

    PayBalanceRunnable(GoodsDetailFragment3 owner, Object result) {

        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // The result is cast without a type check, so a non-null object of another type throws
        // ClassCastException here.
        owner.onPayGoodsByBalanceMainThread((PayGoodsForBalanceResp) result);
    }
}
