/*
 * Menu action for the login password item of SecuritySettingActivity: it reports a fixed action
 * code to StatsReporter and then starts LoginPwdModifyActivity from that activity's context.
 */
package com.fenberix.yykb.ui.security;

import android.content.Intent;

import com.fenberix.yykb.stats.StatsReporter;

/**
 * 修改登录密码
 */
class ModifyLoginPwdRunnable implements Runnable {

    final SecuritySettingActivity activity;

    ModifyLoginPwdRunnable(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StatsReporter.getInstance().reportAction(null, "34");

        Intent intent = new Intent(activity.getContext(), LoginPwdModifyActivity.class);
        activity.startActivity(intent);
    }
}
