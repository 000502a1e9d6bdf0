/*
 * Makes the recharge amount buttons behave as one radio group. A tap unchecks every button,
 * deselects the custom amount field, records the tapped amount and checks the tapped amount's
 * button.
 */
package com.fenberix.yykb.ui.pay;

import android.view.View;
import android.widget.RadioButton;

import java.util.Map;

/**
 * 充值选项点击监听器
 */
class RechargeOptionClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeOptionClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be a Float that is also a key in amountButtons, otherwise the
        // unboxing or the final get fails.
        float amount = (Float) v.getTag();
        for (Map.Entry<Float, RadioButton> entry : activity.amountButtons.entrySet()) {
            entry.getValue().setChecked(false);
        }
        if(activity.customAmountEdit != null) {
	        activity.customAmountEdit.setSelected(false);
        }
        activity.selectedAmount = amount;
        activity.amountButtons.get(amount).setChecked(true);
    }
}
