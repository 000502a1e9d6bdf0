/*
 * Opens the user agreement entry through ActivityLauncher.startWeb, passing
 * HttpConstants.defaultH5Title and the license title string from the settings screen's context.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.HttpConstants;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 打开用户协议页面
 */
class OpenLicenseRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenLicenseRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.startWeb(
                activity.getContext(),
                HttpConstants.defaultH5Title,
                activity.getString(R.string.setting_license_title)
        );
    }
}
