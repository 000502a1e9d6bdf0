package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.a_2;

/**
 * 所在地修改
 */
class UserInfoLocationPicker implements Runnable {

    final UserInfoActivity activity;

    UserInfoLocationPicker(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the same picker dialog and "Addr" tag as the address picker. The callback writes the
     * location instead.
     */
    @Override
    public void run() {
        if (activity.editable) {
            a_2 dialog = new a_2();
            dialog.a(new LocationPickCallback(this));
            dialog.show(activity.getSupportFragmentManager(), "Addr");
        }
    }
}
