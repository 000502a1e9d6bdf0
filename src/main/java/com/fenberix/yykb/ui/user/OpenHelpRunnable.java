/*
 * Opens the help page in the web screen using the fixed HttpConstants.defaultH5Url and the help
 * title string.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.HttpConstants;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 打开帮助页面
 */
class OpenHelpRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenHelpRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.startWeb(
                activity.getContext(),
                HttpConstants.defaultH5Url,
                activity.getString(R.string.setting_help_title)
        );
    }
}
