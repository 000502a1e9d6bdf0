/*
 * Posted by GuideRegisterRunnable when the public IP lookup throws. It shows the network error,
 * opens login and finishes the guide activity reached through the parent, so no registration is
 * sent.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

class RegisterExceptionRunnable implements Runnable {
    final GuideRegisterRunnable parent;

    RegisterExceptionRunnable(GuideRegisterRunnable p1) {
        super();
        this.parent = p1;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(this.parent.activity.getContext(),
                R.string.network_error);
        ActivityLauncher.startLogin(this.parent.activity.getContext());
        this.parent.activity.finish();
    }
}
