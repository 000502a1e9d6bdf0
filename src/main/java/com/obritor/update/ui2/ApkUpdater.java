/*
 * Handles the outcome of an APK download. A failure shows a toast on the main thread and, if the
 * update is forced, ends the process. A success hands the file to ApkInstaller.
 */
package com.obritor.update.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obritor.update.ProgressDialogCallback;

import java.io.File;

/**
 * 下载结果回调
 */

public class ApkUpdater extends ProgressDialogCallback {

    Context context2;
    private Handler handler;

    public ApkUpdater(Context mContext) {
        super(mContext);
        this.context2 = mContext;
        // Posting through the main-looper handler keeps the toast on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDownloadFailed(boolean force) {
        super.onDownloadFailed(force);
        handler.post(new DownloadErrorToast(this));
        if (force) {
            Runtime.getRuntime().exit(0);
        }
    }

    @Override
    public void onDownloadCompleted(File apkFile, boolean force) {
        super.onDownloadCompleted(apkFile, force);
        ApkInstaller.install(context2, apkFile);
    }


}
