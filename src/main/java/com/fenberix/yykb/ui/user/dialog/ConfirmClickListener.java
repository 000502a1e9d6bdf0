/*
 * Click handler for the order detail dialog's confirm view. It forwards the click to the dialog's
 * confirm listener and does nothing when none is set.
 */
package com.fenberix.yykb.ui.user.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final OrderDetailDialog dialog;

    ConfirmClickListener(OrderDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
    }
}
