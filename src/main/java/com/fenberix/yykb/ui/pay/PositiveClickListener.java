/*
 * Confirm-button handler: it dismisses the dialog, then posts the optional callback to the main
 * looper so the callback runs after this click returns.
 */
package com.fenberix.yykb.ui.pay;

import android.view.View;

class PositiveClickListener implements View.OnClickListener{

    final PayResultDialog2 dialog;

    PositiveClickListener(PayResultDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.mainHandler.post(dialog.callback);
        }
    }
}
