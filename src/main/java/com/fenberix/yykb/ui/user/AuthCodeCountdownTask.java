/*
 * Drives the one-second resend countdown on the auth code screen by reading and writing the
 * activity's countdown, resendView and handler.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;

/**
 * Countdown task. When countdown ends, resend button becomes enabled.
 */
class AuthCodeCountdownTask implements Runnable {

    final AuthCodeActivity instance;

    AuthCodeCountdownTask(AuthCodeActivity instance) {
        this.instance = instance;
    }

    @Override
    public void run() {
        instance.countdown--;
        // At zero or below, the resend button becomes clickable and the counter is set to 121 for
        // the next round. Nothing is posted again, so the loop stops here.
        if (instance.countdown <= 0) {
            instance.countdown = 0;
            instance.resendView.setText(R.string.auth_code_resend_tip);
            instance.resendView.setTextColor(
                    instance.getResources().getColor(R.color.auth_code_resend_txt_color));
            instance.resendView.setClickable(true);
            instance.countdown = 121;
        } else {
            instance.resendView.setText(String.format("%dS", instance.countdown));
            instance.resendView.setTextColor(
                    instance.getResources().getColor(R.color.preson_item_tv));
            instance.resendView.setClickable(false);
            // Schedules the activity's countdownTask one second later. For example, countdown 60
            // becomes 59, shows "59S" and posts again.
            instance.handler.postDelayed(instance.countdownTask, 1000L);
        }
    }
}
