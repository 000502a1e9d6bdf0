package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.R;

/**
 * Countdown task
 */
class FirstLoginCountdownTask implements Runnable {

    final FirstLoginHintDialog dialog;

    FirstLoginCountdownTask(FirstLoginHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.countdown--;
        if (dialog.countdown <= 0) {
            // seeView is null-checked because it is assigned only in the dialog's onCreate.
            if (dialog.seeView != null) {
                dialog.seeView.setText(dialog.getContext().getString(R.string.person_user_see));
                dialog.seeView.setEnabled(true);
            }
        } else {
            if (dialog.seeView != null) {
                dialog.seeView.setEnabled(false);
                dialog.seeView.setText(
                        dialog.getContext().getString(R.string.person_user_see_format, dialog.countdown)
                );
            }
            // Posts itself again only while time remains. Once the count reaches zero, the button
            // is enabled and the loop ends.
            dialog.handler.postDelayed(this, 1000L);
        }
    }
}
