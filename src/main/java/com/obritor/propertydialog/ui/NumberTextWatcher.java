package com.obritor.propertydialog.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cursor of the number box's input at the end of its text after each change.
 */
class NumberTextWatcher implements TextWatcher {
    final NumberBox numberBox;

    NumberTextWatcher(NumberBox numberBox) {
        this.numberBox = numberBox;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        numberBox.numberInput.setSelection(s.length());
    }
}
