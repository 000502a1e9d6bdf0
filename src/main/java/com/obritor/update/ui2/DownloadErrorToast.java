/*
 * A runnable that ApkUpdater posts to the main thread, showing a short download-error toast with
 * the updater's context.
 */
package com.obritor.update.ui2;

import android.widget.Toast;

import com.obritor.update.StringRes2;

class DownloadErrorToast implements Runnable {

    final ApkUpdater owner;

    DownloadErrorToast(ApkUpdater apkUpdater) {
        this.owner = apkUpdater;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.context2, StringRes2.err_download, Toast.LENGTH_SHORT).show();
    }
}
