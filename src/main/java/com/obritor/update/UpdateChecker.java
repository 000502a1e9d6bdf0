/*
 * Reacts to the update query. A successful result with non-null info creates the downloader from
 * the requester's config and posts the update dialog to the main thread. The user's choice,
 * through UpdateChoiceHandler, either starts a download on a new thread or, when a forced update
 * is declined, calls onExit.
 */
package com.obritor.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obritor.update.download.Downloader;
import com.obritor.update.download.DownloadManager2;
import com.obritor.update.model.UpdateInfo;
import com.obritor.update.model.UpdateQueryResponse;
import com.obritor.update.ui.UpdateDialog;

public abstract class UpdateChecker implements UpdateResultListener {

    Downloader downloader;
    Context context;

    public UpdateChecker(Context ctx) {
        context = ctx;
    }

    @Override
    public void onResult(boolean success, UpdateQueryResponse updateInfo, UpdateRequester caller) {
        if (success) {
            UpdateInfo info = updateInfo.getInfo();
            if (info != null) {
                downloader = new DownloadManager2(caller.getConfig());
                new Handler(Looper.getMainLooper()).post(new ShowUpdateDialogTask(this, info));
            }
        }
    }

    final void showUpdateDialog(UpdateInfo updateInfo) {
        // Forced only when getForce is exactly "1"; values such as "0", "true" or "" all mean
        // optional.
        final boolean force = updateInfo.getForce().equals("1");
        UpdateDialog dialog = new UpdateDialog(context, updateInfo, new UpdateChoiceHandler(this, force, updateInfo));
        dialog.show();
    }

    protected void startDownload(UpdateInfo updateInfo, String folder) {
        String url = updateInfo.getUpdateUrl();
        boolean force = updateInfo.getForce().equals("1");
        Thread thread = new Thread(new DownloadTask(this, url, folder, force));
        thread.start();
    }

    /**
     * Called when a forced update is declined or its download fails, so it may run on the main
     * thread or on the download thread.
     */
    protected abstract void onExit();
}
