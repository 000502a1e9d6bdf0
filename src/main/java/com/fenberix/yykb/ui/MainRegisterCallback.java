/*
 * Action for the first-login hint dialog: it opens the first phone-number registration screen,
 * passing 2 and true.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.ui.user.ActionListener;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * 注册提示对话框回调
 */
class MainRegisterCallback implements ActionListener {
    final MainTabActivity activity;

    MainRegisterCallback( MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ActivityLauncher.startInputPhoneFirstRegister(activity.getContext(), 2, true);
    }
}
