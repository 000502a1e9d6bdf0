/*
 * Marks the tapped custom-amount field as selected and unchecks every preset amount button, so
 * applyCustomAmount will read the typed amount.
 */
package com.fenberix.yykb.ui.pay;

import android.view.View;

class AmountClickListener implements View.OnClickListener{

    final RechargeActivity activity;

    AmountClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(true);
        activity.clearAmountSelection();
    }
}
