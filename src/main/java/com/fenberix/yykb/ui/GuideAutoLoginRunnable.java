/*
 * Logs in with the first user stored by UserDbHelper, using its id and password. Only that entry
 * is tried; an empty list or a null first entry falls through to autoLoginIfIdle.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.UserDbHelper;

import java.util.List;

class GuideAutoLoginRunnable implements Runnable {
    final GuideActivity activity;

    GuideAutoLoginRunnable(GuideActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public void run() {
        List<UserBaseInfo> usersList = UserDbHelper.loadUsers();
        if (ListUtils.isNotEmpty(usersList)) {
            UserBaseInfo info = usersList.get(0);
            if (info != null) {
                this.activity.login(info.getUserId(), info.getPassword());
                return;
            }
        }
        this.activity.autoLoginIfIdle();
    }
}
