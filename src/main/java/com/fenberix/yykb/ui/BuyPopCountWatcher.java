/*
 * Keeps the popup's total label and selectedNumber in step with the quantity field as the user
 * types; the label reads the field itself and shows the count followed by 元, e.g. 5 gives 共计5元,
 * blank gives 0.
 */
package com.fenberix.yykb.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenberix.yykb.http.core.StringUtils;

class BuyPopCountWatcher implements TextWatcher {
    final BuyPopActivity activity;

    BuyPopCountWatcher(BuyPopActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String cntText = this.activity.numberEt.getText().toString().trim();
        int cnt = StringUtils.isEmpty(cntText)? 0 : Integer.parseInt(cntText);
        this.activity.resultTv.setText("共计" + cnt + "元");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text stores 0, the value the decrease button then steps from; non-numeric text
        // makes parseInt throw.
        if ("".equals(s.toString().trim())) {
            this.activity.selectedNumber = 0;
        } else {
            this.activity.selectedNumber = Integer.parseInt(s.toString().trim());
        }
    }
}
