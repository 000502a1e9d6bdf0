/*
 * Handles the retry action of the pay-result screen by opening the first main tab and closing the
 * result activity.
 */
package com.fenberix.yykb.ui.pay;

import com.fenberix.yykb.ui.pay.adapter.FinishListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 支付成功结束事件
 */
class PayResultFinishHandler implements FinishListener {

    final PayResultActivity activity;

    PayResultFinishHandler(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        ActivityLauncher.startMainTabAtIndex(activity.getContext(), 0);
        // Finishing after the launch keeps the result screen off the back stack.
        activity.finish();
    }

}
