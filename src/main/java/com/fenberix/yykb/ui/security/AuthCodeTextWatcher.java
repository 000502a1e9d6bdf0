/*
 * Keeps the confirm button of a PayPwdSwitchActivity enabled only while the watched field holds
 * something other than whitespace. It reads the activity's button field directly on every edit.
 */
package com.fenberix.yykb.ui.security;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the next button only while a code is typed.
 */
class AuthCodeTextWatcher implements TextWatcher {

    final PayPwdSwitchActivity activity;

    AuthCodeTextWatcher(PayPwdSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means a field holding only spaces leaves the button disabled.
        activity.confirmButton.setEnabled(s.toString().trim().length() > 0);
    }
}
