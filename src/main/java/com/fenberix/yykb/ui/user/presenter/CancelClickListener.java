/*
 * Negative-button handler for the dialog built by ConfirmOrderPresenter; it only asks the
 * presenter to close that dialog.
 */
package com.fenberix.yykb.ui.user.presenter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ConfirmOrderPresenter presenter;

    CancelClickListener(ConfirmOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.dismissDialog();
    }
}
