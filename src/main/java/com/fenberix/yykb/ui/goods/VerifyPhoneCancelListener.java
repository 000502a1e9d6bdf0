/*
 * Reports a cancel of the verification dialog, such as the back key, to its callback if one is
 * set.
 */
package com.fenberix.yykb.ui.goods;

import android.content.DialogInterface;

class VerifyPhoneCancelListener implements DialogInterface.OnCancelListener {

	final VerifyPhoneDialog dialog;

	VerifyPhoneCancelListener(VerifyPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		// The parameter shadows the field, so this.dialog is needed to reach the owning dialog.
		if (null != this.dialog.callback) {
			this.dialog.callback.onCancelled();
		}
	}
}
