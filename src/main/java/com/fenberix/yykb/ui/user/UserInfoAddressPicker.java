package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.a_2;

/**
 * 地址修改
 */
class UserInfoAddressPicker implements Runnable {

    final UserInfoActivity activity;

    UserInfoAddressPicker(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the same picker dialog and "Addr" tag as the location picker. Here the result goes to
     * the address field.
     */
    @Override
    public void run() {
        if (activity.editable) {
            a_2 dialog = new a_2();
            dialog.a(new AddressSelectCallback(this));
            dialog.show(activity.getSupportFragmentManager(), "Addr");
        }
    }
}
