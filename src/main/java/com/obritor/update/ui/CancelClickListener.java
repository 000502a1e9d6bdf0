/*
 * Forwards a click on the dialog's cancel button to the dialog's CloseListener and does nothing
 * when none is set.
 */
package com.obritor.update.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ProgressDialog2 dialog;

    CancelClickListener(ProgressDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.closeListener != null) {
            dialog.closeListener.onCloseBtnClicked(dialog);
        }
    }
}
