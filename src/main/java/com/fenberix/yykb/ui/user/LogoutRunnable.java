/*
 * Logs the user out from the settings screen and moves to the login screen.
 */
package com.fenberix.yykb.ui.user;

import android.os.Handler;
import android.os.Looper;

import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;

/**
 * 注销账号（带延迟关闭页面）
 */
class LogoutRunnable implements Runnable {

    final UserSettingActivity activity;

    LogoutRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Order of steps: activity logout, global flags reset, cart count zeroed and cart cleared,
        // stats action "29" reported, session ended, login screen opened.
        activity.logout();
        AppConfig.isDebugMode = false;
        AppConfig.isNetworkChecked = true;
        CartItemCache.totalCount = 0;
        CartItemCache.clear();
        StatsReporter.getInstance().reportAction(null, "29");
        UserSession.logout(null);
        ActivityLauncher.startLogin(activity.getContext());
        // The settings screen finishes 500 ms later on the main thread through
        // LogoutFinishRunnable, not right away.
        Handler timerHandler = new Handler(Looper.getMainLooper());
        timerHandler.postDelayed(new LogoutFinishRunnable(this), 500L);
    }
}
