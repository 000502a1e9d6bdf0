package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;
import com.fenberix.yykb.service.TokenListener;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * Handles the token result from the password screen. A zero code opens the main tab with no user
 * passed and closes the screen; any other code shows a login failure toast.
 */
class PasswordResultListener implements TokenListener {
    private final PasswordActivity activity;

    PasswordResultListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenResult(int ret) {
        if (ret == 0) {
            // 登录成功
            ActivityLauncher.startMainTabWithUser(activity.getContext(), null);

            activity.finish();
        } else {
            ToastUtils.showToastResId(activity.getContext(), R.string.yykb_login_failure);
        }
    }
}
