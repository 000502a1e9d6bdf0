/*
 * A runnable that ToastUpdateChecker posts to the main thread, showing a short check-error toast
 * with that checker's context.
 */
package com.obritor.update.ui2;

import android.widget.Toast;

import com.obritor.update.StringRes2;

class CheckErrorToast implements Runnable {

    final ToastUpdateChecker owner;

    CheckErrorToast(ToastUpdateChecker updateChecker) {
        this.owner = updateChecker;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.context, StringRes2.err_check, Toast.LENGTH_SHORT).show();
    }
}
