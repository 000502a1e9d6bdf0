package com.obritor.update;

/**
 * Carries one progress snapshot onto the main thread.
 */
class UpdateProgressTask implements Runnable {

    final ProgressDialogCallback owner;
    final long progress;
    final long total;

    UpdateProgressTask(ProgressDialogCallback owner, long progress, long total) {
        this.owner = owner;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        // Updates that arrive before the dialog exists or after it is hidden are dropped.
        if (owner.dialog != null && owner.dialog.isShowing()) {
            owner.dialog.setMax((int) progress);
            owner.dialog.setProgress((int) total);
        }
    }
}
