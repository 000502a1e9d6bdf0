/*
 * Menu action that only reports a fixed action code to StatsReporter; it uses no state of the
 * activity it holds and opens no screen.
 */
package com.fenberix.yykb.ui.security;

import com.fenberix.yykb.stats.StatsReporter;

class ReportPayPwdStatRunnable implements Runnable {

    final SecuritySettingActivity activity;

    ReportPayPwdStatRunnable(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StatsReporter.getInstance().reportAction(null, "36");
    }
}
