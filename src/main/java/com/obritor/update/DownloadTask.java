/*
 * Runs one download on a worker thread. It first stops whatever the checker's shared downloader is
 * doing and then starts the new download. If a forced update throws IOException, onExit is called
 * on this worker thread, not on the main thread.
 */
package com.obritor.update;

import java.io.IOException;

class DownloadTask implements Runnable {

    final UpdateChecker owner;
    final String url;
    final String savePath;
    final boolean forced;

    DownloadTask(UpdateChecker owner, String url, String savePath, boolean forced) {
        this.owner = owner;
        this.url = url;
        this.savePath = savePath;
        this.forced = forced;
    }

    @Override
    public void run() {
        try {
            owner.downloader.cancel();
            owner.downloader.download(url, savePath, forced);
        } catch (IOException ex) {
            ex.printStackTrace();
            if (forced) {
                owner.onExit();
            }
        }
    }
}
