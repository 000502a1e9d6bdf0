/*
 * Close-button handler that dismisses the sign dialog it was built with.
 */
package com.fenberix.yykb.ui.sign;

import android.view.View;

class SignDismissListener implements View.OnClickListener {
    final SignDialog dialog;

    SignDismissListener(SignDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
