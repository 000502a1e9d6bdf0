/*
 * Only afterTextChanged acts; the other two callbacks are empty, and the dialog reference is fixed
 * at construction.
 */
package com.fenberix.yykb.ui.goods;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yykb.http.core.StringUtils;

/**
 * Enables the next button only while the code field holds text.
 */
class AuthCodeWatcher implements TextWatcher {

	final VerifyPhoneDialog dialog;

	AuthCodeWatcher(VerifyPhoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// trim makes whitespace-only input count as empty; nextButton is read on every edit, so it
		// must be set before the watcher gets any text.
		dialog.nextButton.setEnabled(!StringUtils.isEmpty(s.toString().trim()));
	}
}
