/*
 * Turns download events into a progress dialog. Each callback may come from any thread; it is
 * wrapped in a small task and posted to a main-looper handler, where the tasks create, update and
 * dismiss the shared dialog field. The handler runs posts in order, so a dialog created on start
 * exists before later progress or dismiss tasks run. Subclasses may override getStyle and
 * getListener to change how progress is formatted and stepped.
 */
package com.obritor.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obritor.update.download.DownloadListener;
import com.obritor.update.ui.DefaultIncrementCalculator;
import com.obritor.update.ui.MegabyteFormatter;
import com.obritor.update.ui.ProgressDialog2;
import com.obritor.update.ui.ProgressFormatter;
import com.obritor.update.ui.ProgressIncrementCalculator;

import java.io.File;

public abstract class ProgressDialogCallback implements DownloadListener {

    Context context;

    private Handler handler = new Handler(Looper.getMainLooper());

    ProgressDialog2 dialog;

    public ProgressDialogCallback(Context ctx) {
        context = ctx;
    }

    protected ProgressFormatter getStyle() {
        return MegabyteFormatter.DEFAULT;
    }

    /**
     * Returning null from this hook or from getStyle leaves the dialog's own default in place.
     */
    protected ProgressIncrementCalculator getListener() {
        return DefaultIncrementCalculator.DEFAULT;
    }

    /**
     * The force flag is ignored here, so forced and optional downloads show the same dialog.
     */
    @Override
    public void onDownloadStarted(boolean force) {
        handler.post(new ShowDialogTask(this));
    }

    @Override
    public void onDownloadFailed(boolean force) {
        handler.post(new DismissDialogTask(this));
    }

    @Override
    public void onDownloadCompleted(File outputFile, boolean force) {
        handler.post(new DismissDialogTask(this));
    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes, boolean force) {
        UpdateProgressTask task = new UpdateProgressTask(this, totalBytes, downloadedBytes);
        handler.post(task);
    }
}
