/*
 * Menu action for the pay password item of SecuritySettingActivity: it reports a fixed action code
 * to StatsReporter and then opens PayPwdSwitchActivity from that activity's context.
 */
package com.fenberix.yykb.ui.security;

import android.content.Intent;

import com.fenberix.yykb.stats.StatsReporter;

/**
 * 支付密码开关设置
 */
class PayPwdSwitchRunnable implements Runnable {

    final SecuritySettingActivity activity;

    PayPwdSwitchRunnable(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StatsReporter.getInstance().reportAction(null, "35");

        Intent intent = new Intent(activity.getContext(), PayPwdSwitchActivity.class);
        activity.startActivity(intent);
    }
}
