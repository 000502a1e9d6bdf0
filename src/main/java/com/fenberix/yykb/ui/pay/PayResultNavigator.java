/*
 * Routes the two actions of the pay-result screen. The primary action opens the gold record screen
 * and the secondary action opens the first main tab, and both then finish the result activity.
 */
package com.fenberix.yykb.ui.pay;

import android.content.Intent;

import com.fenberix.yykb.ui.pay.adapter.PayResultActionListener;
import com.fenberix.yykb.ui.user.UserGoldRecordActivity;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 支付结果监听器
 */
class PayResultNavigator implements PayResultActionListener {

    final PayResultActivity activity;

    PayResultNavigator(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick() {
        Intent intent = new Intent(activity.getContext(), UserGoldRecordActivity.class);
        activity.startActivity(intent);
        // Finishing here means Back from the record screen does not return to this result screen.
        activity.finish();
    }

    @Override
    public void onSecondaryClick() {
        ActivityLauncher.startMainTabAtIndex(activity.getContext(), 0);
        activity.finish();
    }
}
