package com.fenberix.yykb.ui.pay;

import android.view.View;

import com.fenberix.yykb.pay.PayWayItem;

/**
 * Starts a recharge at once, using the way stored in the tapped row's PayWayItem tag.
 */
class PayWayClickListener implements View.OnClickListener{

    final RechargeActivity activity;

    PayWayClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int payWay = ((PayWayItem) view.getTag()).getPayWay();
        activity.startRecharge(payWay);
    }
}
