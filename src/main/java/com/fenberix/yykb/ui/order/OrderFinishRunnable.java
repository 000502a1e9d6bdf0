/*
 * Runnable that hides the progress indicator, shows the message carried by the order model as a
 * toast, and closes the activity, ending the confirm flow in one step.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.model.OrderModel;
import com.fenberix.yykb.utils.ToastUtils;

class OrderFinishRunnable implements Runnable {
    final ConfirmableOrderActivity activity;
    final OrderModel order;

    OrderFinishRunnable(ConfirmableOrderActivity activity, OrderModel order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void run() {
        activity.hideProgress();
        ToastUtils.showToast(activity.getContext(), order.getMsg());
        activity.finish();
    }
}
