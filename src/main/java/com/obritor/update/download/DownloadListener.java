/*
 * Extends byte progress reporting with start, completion and failure events, each carrying whether
 * the update is forced.
 */
package com.obritor.update.download;

import com.obritor.update.counting.ProgressListener;

import java.io.File;

public interface DownloadListener extends ProgressListener {

    void onDownloadCompleted(File file, boolean forced);

    void onDownloadStarted(boolean forced);

    void onDownloadFailed(boolean forced);
}
