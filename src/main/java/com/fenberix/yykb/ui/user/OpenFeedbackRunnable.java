/*
 * Starts FeedbackActivity from the settings screen with an explicit intent and no extras.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;

/**
 * 打开反馈页面
 */
class OpenFeedbackRunnable implements Runnable {

    final UserSettingActivity activity;

    OpenFeedbackRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getContext(), FeedbackActivity.class);
        activity.startActivity(intent);
    }
}
