/*
 * Runnable for the settings screen that passes the current session's user id to
 * ActivityLauncher.startUserInfo.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.utils.ActivityLauncher;

class OpenUrlRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenUrlRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the profile page of the session user.
     */
    @Override
    public void run() {
        // The id is read from UserSession at run time, not when the runnable is built.
        ActivityLauncher.startUserInfo(
                activity.getContext(),
                UserSession.getUserId()
        );
    }
}
