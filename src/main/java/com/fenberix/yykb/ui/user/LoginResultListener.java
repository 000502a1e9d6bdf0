package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.service.TokenListener;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Handles the token result after login: the progress dialog is always closed, then a zero code
 * counts as success.
 */
class LoginResultListener implements TokenListener {
    private final LoginActivity activity;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenResult(int ret) {
        activity.progressDialog.dismiss();
        // On success, device info is reported, the main tab opens and the login screen finishes.
        // Otherwise a failure toast is shown and the user stays.
        if (ret == 0) {
            // 上报设备相关信息
            StatsReporter.getInstance().reportDeviceInfo();

            // 登录成功
            ActivityLauncher.startMainTab(activity.getContext());

            activity.finish();
        } else {
            ToastUtils.showToastResId(activity.getContext(), R.string.yykb_login_failure);
        }
    }
}
