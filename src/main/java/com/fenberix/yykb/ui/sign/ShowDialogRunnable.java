/*
 * SignLoadHandler posts this to the main looper so the newly built sign dialog is shown on the UI
 * thread.
 */
package com.fenberix.yykb.ui.sign;

class ShowDialogRunnable implements Runnable {
    final SignLoadHandler callback;

    ShowDialogRunnable(SignLoadHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.controller.dialog.show();
    }
}
