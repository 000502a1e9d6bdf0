/*
 * Builds and shows a new progress dialog on the main thread. It stores the dialog in the owner's
 * dialog field, replacing any earlier one, so the progress and dismiss tasks act on it. The dialog
 * starts at 0 and both cancel flags are turned off. It takes the owner's formatter and calculator
 * only when those hooks return non-null.
 */
package com.obritor.update;

import com.obritor.update.ui.ProgressDialog2;
import com.obritor.update.ui.ProgressFormatter;
import com.obritor.update.ui.ProgressIncrementCalculator;

class ShowDialogTask implements Runnable {

    final ProgressDialogCallback owner;

    ShowDialogTask(ProgressDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog = new ProgressDialog2(owner.context);
        owner.dialog.setTitle(owner.context.getString(StringRes2.progress_dialog_title));
        owner.dialog.setMessage(owner.context.getString(StringRes2.progress_dialog_message));
        owner.dialog.setStyle(1);
        owner.dialog.setProgress(0);
        owner.dialog.setCancelable(false);
        owner.dialog.setDialogCancelable(false);

        ProgressFormatter style = owner.getStyle();
        if (style != null) {
            owner.dialog.setFormatter(style);
        }

        ProgressIncrementCalculator listener = owner.getListener();
        if (listener != null) {
            owner.dialog.setCalculator(listener);
        }

        owner.dialog.show();
    }
}
