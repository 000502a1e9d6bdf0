/*
 * Main-thread task that applies one progress report to the dialog; reports that arrive before the
 * dialog exists or after it closes are dropped.
 */
package com.obritor.update;

class UpdateProgressTask implements Runnable {

    final ProgressDialogCallback owner;
    final long totalBytes;
    final long downloadedBytes;

    UpdateProgressTask(ProgressDialogCallback owner, long totalBytes, long downloadedBytes) {
        this.owner = owner;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
    }

    @Override
    public void run() {
        if (owner.dialog != null && owner.dialog.isShowing()) {
            // The casts keep only the low 32 bits, so a size above Integer.MAX_VALUE, e.g.
            // 3,000,000,000 bytes, turns negative.
            owner.dialog.setMax((int) totalBytes);
            owner.dialog.setProgress((int) downloadedBytes);
        }
    }
}
