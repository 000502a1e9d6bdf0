/*
 * Opens UserSettingActivity from the settings menu entry of a PersonFragment. It reports the click
 * to StatsReporter first, then builds the intent with the fragment's context and starts it through
 * the fragment.
 */
package com.fenberix.yykb.ui.cartpage;

import android.content.Intent;
import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.user.UserSettingActivity;

class SettingsClickListener implements View.OnClickListener {
    final PersonFragment home;

    SettingsClickListener(PersonFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportAction(null, "23");
        Intent in = new Intent(home.getContext(), UserSettingActivity.class);
        home.startActivity(in);
    }
}
