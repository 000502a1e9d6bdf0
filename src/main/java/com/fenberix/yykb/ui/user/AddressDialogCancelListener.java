package com.fenberix.yykb.ui.user;

import android.content.DialogInterface;

class AddressDialogCancelListener implements DialogInterface.OnCancelListener {
    private final UserDeliveryAddrMngrActivity activity;

    AddressDialogCancelListener(UserDeliveryAddrMngrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog while the list is still loading closes the activity.
        if (activity.loading) {
            activity.finish();
        }
    }
}
