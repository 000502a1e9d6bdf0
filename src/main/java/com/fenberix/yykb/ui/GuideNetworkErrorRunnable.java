/*
 * Performs the same three steps as GuideErrorRunnable with the guide's context; login is started
 * before the guide finishes.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 弹出网络错误提示，并跳转到登录界面
 */
class GuideNetworkErrorRunnable implements Runnable {
    final GuideActivity activity;

    GuideNetworkErrorRunnable(GuideActivity p1) {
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
