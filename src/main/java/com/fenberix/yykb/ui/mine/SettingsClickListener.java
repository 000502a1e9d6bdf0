/*
 * Click listener for MineActivity's settings action view. Each click reports a stats action and
 * then starts UserSettingActivity, using the activity both for its context and to launch the
 * screen.
 */
package com.fenberix.yykb.ui.mine;

import android.content.Intent;
import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.user.UserSettingActivity;

class SettingsClickListener implements View.OnClickListener {

    final MineActivity activity;

    SettingsClickListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportAction(null, "23");
        Intent setting = new Intent(activity.getContext(), UserSettingActivity.class);
        activity.startActivity(setting);
    }
}
