/*
 * Opens the address picker dialog to change the profile location when it is editable. The pick is
 * saved through LocationPickCallback.
 */
package com.fenberix.yykb.ui.user;

import com.github.weldalio.library.address.AddressPickerDialog;

/**
 * 所在地修改
 */
class UserInfoLocationPicker implements Runnable {

    final UserInfoActivity activity;

    UserInfoLocationPicker(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.editable) {
            AddressPickerDialog dialog = new AddressPickerDialog();
            dialog.setListener(new LocationPickCallback(this));
            // Uses tag "Addr", the same tag the address picker uses.
            dialog.show(activity.getSupportFragmentManager(), "Addr");
        }
    }
}
