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
        // The switch has already toggled itself on the click; the content area shows only while
        // it is checked.
        activity.setSwitchContentVisible(activity.switchView.isChecked());
    }
}
