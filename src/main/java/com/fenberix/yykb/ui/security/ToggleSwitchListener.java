package com.fenberix.yykb.ui.security;

import android.view.View;

/**
 * 切换开关
 */
class ToggleSwitchListener implements View.OnClickListener {

    final PayPwdSwitchActivity activity;

    ToggleSwitchListener(PayPwdSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flips the checked state explicitly and shows the content area only while the switch is
        // checked.
        activity.switchView.setChecked(!activity.switchView.isChecked());
        activity.setSwitchContentVisible(activity.switchView.isChecked());
    }
}
