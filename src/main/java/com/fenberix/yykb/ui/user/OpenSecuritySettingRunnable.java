/*
 * Starts SecuritySettingActivity from the settings screen with a plain explicit intent and no
 * extras.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;

import com.fenberix.yykb.ui.security.SecuritySettingActivity;

/**
 * 打开安全设置页面
 */
class OpenSecuritySettingRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenSecuritySettingRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getContext(), SecuritySettingActivity.class);
        activity.startActivity(intent);
    }
}
