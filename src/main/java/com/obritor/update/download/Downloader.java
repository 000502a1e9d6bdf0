/*
 * Contract for starting a download into a directory and for cancelling it.
 */
package com.obritor.update.download;

import java.io.IOException;

public interface Downloader {

    void cancel();

    void download(String url, String dir, boolean forced) throws IOException;
}
