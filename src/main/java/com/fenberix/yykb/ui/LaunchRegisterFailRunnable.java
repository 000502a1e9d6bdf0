/*
 * Posted by LaunchRegisterRunnable when the public IP lookup throws. It reaches the launch
 * activity through that parent and uses the activity itself as context to show the network error,
 * open login and finish.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

class LaunchRegisterFailRunnable implements Runnable {
    final LaunchRegisterRunnable parent;
    
    LaunchRegisterFailRunnable(LaunchRegisterRunnable p1) {
        super();
        this.parent = p1;
    }

    @Override
    public void run() {
        ToastUtils.showToastResId(this.parent.activity, R.string.network_error);
        ActivityLauncher.startLogin(this.parent.activity);
        this.parent.activity.finish();
    }
}
