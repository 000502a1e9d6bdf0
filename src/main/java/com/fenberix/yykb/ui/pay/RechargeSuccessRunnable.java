/*
 * Runs after a successful recharge is confirmed: it opens the main screen at tab 0 and closes the
 * recharge activity.
 */
package com.fenberix.yykb.ui.pay;

import com.fenberix.yykb.utils.ActivityLauncher;

class RechargeSuccessRunnable implements Runnable{
    final RechargeActivity activity;

    RechargeSuccessRunnable(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.startMainTabAtIndex(activity.getContext(), 0);
        activity.finish();
    }
}
