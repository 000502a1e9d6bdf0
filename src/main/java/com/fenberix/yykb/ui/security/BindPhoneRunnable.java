/*
 * Menu action for the phone item of SecuritySettingActivity: while that activity's phoneBound flag
 * is false, it reports a fixed action code and opens the phone input screen with argument 2.
 */
package com.fenberix.yykb.ui.security;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 绑定手机号
 */
class BindPhoneRunnable implements Runnable {

    final SecuritySettingActivity activity;

    BindPhoneRunnable(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.phoneBound) {
            StatsReporter.getInstance().reportAction(null, "37");

            ActivityLauncher.startInputPhone(activity.getContext(), 2);
        }

    }
}
