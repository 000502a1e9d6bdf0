/*
 * Opens the about page in the web screen from the settings context, using the URL from
 * ConfigManager and the about title string.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.config.ConfigManager;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 打开关于页面
 */
class OpenAboutRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenAboutRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.startWeb(
                activity.getContext(),
                ConfigManager.getInstance().getAboutUrl(),
                activity.getString(R.string.setting_about_title)
        );
    }
}
