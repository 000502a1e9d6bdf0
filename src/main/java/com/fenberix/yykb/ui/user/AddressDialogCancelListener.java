package com.fenberix.yykb.ui.user;

import android.content.DialogInterface;

class AddressDialogCancelListener implements DialogInterface.OnCancelListener {
    private final UserDeliveryAddrMngrActivity activity;

    AddressDialogCancelListener(UserDeliveryAddrMngrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog closes the activity only when finishOnCancel is set.
        if (activity.finishOnCancel) {
            activity.finish();
        }
    }
}
