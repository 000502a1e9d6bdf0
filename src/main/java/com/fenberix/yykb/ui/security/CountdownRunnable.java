/*
 * Ticks the auth-code countdown of PayPwdSwitchActivity once a second by reposting itself on that
 * activity's handler, using its countdownSeconds, authCodeButton, handler and countdownTask
 * fields.
 */
package com.fenberix.yykb.ui.security;

import com.fenberix.yykb.R;

/**
 * 倒计时任务
 */
class CountdownRunnable implements Runnable {

    final PayPwdSwitchActivity activity;

    CountdownRunnable(PayPwdSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;

        if (activity.countdownSeconds <= 0) {
            activity.countdownSeconds = 0;
            activity.authCodeButton.setText(R.string.pay_pwd_verify_get);
            activity.authCodeButton.setEnabled(true);
            // Resetting to 61 makes the next countdown's first tick show 60S; e.g. 61 becomes 60
            // and shows 60S, and so on until 1 becomes 0 and the button is restored.
            activity.countdownSeconds = 61;
        } else {
            activity.authCodeButton.setText(String.format("%dS", activity.countdownSeconds));
            activity.authCodeButton.setEnabled(false);
            activity.handler.postDelayed(activity.countdownTask, 1000);
        }
    }

}
