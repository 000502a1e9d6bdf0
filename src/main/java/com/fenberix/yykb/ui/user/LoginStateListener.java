package com.fenberix.yykb.ui.user;

import com.fenberix.thirdsdk.listener.LoginCallback;

/**
 * Receives the result of a third-party login and sends the login screen either on to the next step
 * or back to the idle state.
 */
class LoginStateListener implements LoginCallback {
    private final LoginActivity activity;

    LoginStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        // The flag is set on every result, both success and failure.
        activity.thirdLoginStarted = true;
        if (success) {
            activity.proceedLogin();
        } else {
            activity.dismissLoading();
        }
    }
}
