package com.fenberix.yykb.ui.pay;

import android.view.View;

import com.fenberix.yykb.pay.PayItem;

/**
 * Starts a recharge at once, using the way stored in the tapped row's PayItem tag.
 */
class PayWayClickListener implements View.OnClickListener{

    final RechargeActivity activity;

    PayWayClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int payWay = ((PayItem) view.getTag()).getPayWay();
        activity.startRecharge(payWay);
    }
}
