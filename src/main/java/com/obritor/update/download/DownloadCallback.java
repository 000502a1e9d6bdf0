/*
 * Receives the outcome of a download request enqueued by DownloadManager2. A network failure, or a
 * response whose body fails to save, is reported to the manager's listener as a failure. A saved
 * body is reported as completed with the target file. OkHttp calls these methods on its own worker
 * threads, so listener calls arrive off the main thread.
 */
package com.obritor.update.download;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {

    final DownloadManager2 manager;
    final boolean forceUpdate;
    final File file;

    DownloadCallback(DownloadManager2 manager, boolean forceUpdate, File file) {
        this.manager = manager;
        this.forceUpdate = forceUpdate;
        this.file = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        manager.logger.error(e.getMessage());
        if (manager.listener != null) {
            manager.listener.onDownloadFailed(forceUpdate);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Logged at error level for every response code, not only for failures.
        manager.logger.error("onResp " + response.code());
        // Saving consumes the body, which drives the progress callbacks installed by
        // ProgressInterceptor.
        if (!manager.writeResponseBody(response, file)) {
            if (manager.listener != null) {
                manager.listener.onDownloadFailed(forceUpdate);
            }
        } else {
            if (manager.listener != null) {
                manager.listener.onDownloadCompleted(file, forceUpdate);
            }
        }
    }
}
