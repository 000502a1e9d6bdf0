/*
 * Click listener for one day cell: it forwards its fixed index to the dialog's ItemClickCallback
 * and does nothing when none is set.
 */
package com.fenberix.yykb.ui.sign;

import android.view.View;

class SignItemClickListener implements View.OnClickListener{
    final SignDialog dialog;
    final int index;

    SignItemClickListener(SignDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(index);
        }
    }
}
