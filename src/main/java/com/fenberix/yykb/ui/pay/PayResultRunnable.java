/*
 * Carries a pay result onto the UI thread for RechargeActivity; it is only built for OrderModel
 * results, which makes the cast in run hold.
 */
package com.fenberix.yykb.ui.pay;

import com.fenberix.yykb.model.OrderModel;

class PayResultRunnable implements Runnable{

    final RechargeActivity activity;
    final Object result;

    PayResultRunnable(RechargeActivity activity, Object result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.onPayResultMainThread((OrderModel) result);
    }
}
