/*
 * Main-thread task that hides the owner's progress dialog, but only if one exists and is showing.
 */
package com.obritor.update;

class DismissDialogTask implements Runnable {
    final ProgressDialogCallback owner;

    DismissDialogTask(ProgressDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }
}
