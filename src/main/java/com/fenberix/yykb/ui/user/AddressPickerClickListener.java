/*
 * Opens an address picker dialog from an external library when the bound view is clicked, and
 * hands its result to an AddressPickCallback that holds this listener and, through it, the
 * activity.
 */
package com.fenberix.yykb.ui.user;

import android.view.View;

class AddressPickerClickListener implements View.OnClickListener {

    final UserDeliveryAddrNewActivity activity;

    AddressPickerClickListener(UserDeliveryAddrNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.github.weldalio.library.address.AddressPickerDialog dialog = new com.github.weldalio.library.address.AddressPickerDialog();
        dialog.setListener(new AddressPickCallback(this));
        dialog.show(activity.getSupportFragmentManager(), "AddrPicker");
    }

}
