/*
 * Drives the resend countdown of the phone verification dialog, one step per run. It posts itself
 * again through the dialog's main-thread handler every second until the count reaches zero, and
 * then restores the clickable resend label.
 */
package com.fenberix.yykb.ui.goods;

import com.fenberix.yykb.R;

class CountdownRunnable implements Runnable {

	final VerifyPhoneDialog dialog;

	CountdownRunnable(VerifyPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {

		// Starting from 121, the first run shows "120S" and the run that reaches 0 resets the
		// count, so the next countdown again begins at 120.
		dialog.countdownSeconds = dialog.countdownSeconds - 1;

		if (dialog.countdownSeconds <= 0) {
			dialog.countdownSeconds = 0;

			// 恢复可点击状态
			dialog.authCodeStatusView.setEnabled( true);
			dialog.authCodeStatusView
					.setText(R.string.phone_verify_sent_label);

			dialog.authCodeStatusView
					.setTextColor( dialog.getContext().getResources()
							.getColor(R.color.white));

			dialog.authCodeStatusView.setClickable(true);
			dialog.countdownSeconds = 121;

		} else {

			dialog.authCodeStatusView.setEnabled( false);

			dialog.authCodeStatusView.setText(String.format("%dS",
					dialog.countdownSeconds));

			dialog.authCodeStatusView
					.setTextColor( dialog.getContext().getResources()
							.getColor(R.color.preson_item_tv));

			dialog.authCodeStatusView.setClickable(false);

			dialog.handler.postDelayed( dialog.countdownTask, 1000);
		}
	}
}
