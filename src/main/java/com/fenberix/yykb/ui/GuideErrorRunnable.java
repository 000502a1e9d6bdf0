/*
 * Shows the network error toast, starts the login screen, then finishes the guide activity, so the
 * user lands on login with the guide gone from the back stack.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

class GuideErrorRunnable implements Runnable {
    final GuideActivity activity;

    GuideErrorRunnable(GuideActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(this.activity.getContext(), R.string.network_error);
        ActivityLauncher.startLogin(this.activity.getContext());
        this.activity.finish();
    }
}
