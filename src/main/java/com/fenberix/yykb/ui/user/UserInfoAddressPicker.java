/*
 * Opens the address picker dialog on the profile screen when it is editable. The pick is saved
 * through AddressSelectCallback.
 */
package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.AddressPickerDialog;

/**
 * 地址修改
 */
class UserInfoAddressPicker implements Runnable {

    final UserInfoActivity activity;

    UserInfoAddressPicker(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.editable) {
            AddressPickerDialog dialog = new AddressPickerDialog();
            dialog.setListener(new AddressSelectCallback(this));
            // Shown on the support fragment manager with tag "Addr", the same tag the location
            // picker uses.
            dialog.show(activity.getSupportFragmentManager(), "Addr");
        }
    }
}
