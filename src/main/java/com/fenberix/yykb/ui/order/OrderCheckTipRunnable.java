/*
 * Runnable that shows the activity's progress indicator with the order-check message and raises a
 * toast about delayed SMS, so both appear wherever it is posted.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ToastUtils;

class OrderCheckTipRunnable implements Runnable {
    final ConfirmableOrderActivity activity;

    OrderCheckTipRunnable(ConfirmableOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showProgress(R.string.yykb_order_check_tip);
        ToastUtils.showToastResId(activity.getContext(), R.string.yykb_sms_delay_tip);
    }
}
