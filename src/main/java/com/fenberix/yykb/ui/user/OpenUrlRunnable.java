package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.utils.ActivityLauncher;

class OpenUrlRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenUrlRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the profile page for the user id held by the account manager.
     */
    @Override
    public void run() {
        ActivityLauncher.startUserInfo(
                activity.getContext(),
                activity.accountManager.getUserId()
        );
    }
}
