/*
 * Handles the delete dialog's cancel button by dismissing the dialog, with no other effect on the
 * owning NoPayOrderFragment.
 */
package com.fenberix.yykb.ui.user.order;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NoPayOrderFragment owner;

    CancelDialogListener(NoPayOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
