/*
 * On the action, opens the first-registration phone input screen from the main activity's context,
 * passing 2 and true to ActivityLauncher.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.ui.user.ActionListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class MainUserCallback implements ActionListener {
    final MainActivity activity;

    MainUserCallback(MainActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void onAction() {
        ActivityLauncher.startInputPhoneFirstRegister(activity.getContext(), 2,
                true);
    }
}
