/*
 * Downloads an APK into a given directory with OkHttp and reports start, progress, completion and
 * failure to the notifier taken from the UpdateConfig. The constructor builds a client with
 * ProgressInterceptor attached. download prepares an empty target file and enqueues the request,
 * and DownloadCallback later calls writeResponseBody to stream the body into that file. Only one
 * call is tracked, so starting a new download or calling cancel cancels the previous one.
 */
package com.obritor.update.download;

import com.obritor.update.UpdateConfig;
import com.obritor.update.ui2.UpdateLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager2 implements Downloader {
    UpdateLogger logger;

    /**
     * Read once from the config, and null when the notifier is no longer held, in which case no
     * events are sent. DownloadCallback and ProgressInterceptor also read this field directly.
     */
    DownloadListener listener;
    private Call call;

    private OkHttpClient httpClient;
    private String fileName;
    private UpdateConfig config;

    public DownloadManager2(UpdateConfig config) {
        this.config = config;
        this.logger = new UpdateLogger(config);
        listener = config.getNotifier();
        // The name is fixed per manager, so each download into the same directory replaces the
        // previous file.
        fileName = config.getAppName() + ".apk";

        OkHttpClient.Builder builder = null;
        if (config.getHttpClient() != null) {
            builder = config.getHttpClient().newBuilder();
        } else {
            builder = new OkHttpClient.Builder();
        }

        // Copying the given client's builder keeps its settings while adding the progress
        // interceptor to this manager's client only.
        httpClient = builder.addInterceptor(new ProgressInterceptor(this)).build();
    }

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void download(String url, String dir, boolean forced) throws IOException {
        if (call != null) {
            call.cancel();
        }
        if (listener != null) {
            listener.onDownloadStarted(forced);
        }
        logger.info("dir:" + dir);
        ensureDirectory(dir);

        File file = new File(dir, fileName);
        logger.info("file:" + file.toString());
        // Any earlier file is removed and an empty one created, so the path exists before the
        // response arrives. An IOException from createNewFile reaches the caller.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        Request req = new Request.Builder().url(url).build();
        logger.info("download url: " + url);
        call = httpClient.newCall(req);
        // enqueue returns at once, and the result arrives on an OkHttp thread through
        // DownloadCallback.
        call.enqueue(new DownloadCallback(this, forced, file));
    }

    /**
     * mkdir creates only the last path element, so the parent of dir must already exist.
     */
    private static void ensureDirectory(String dir) {
        File destFile = new File(dir);
        if (!destFile.exists()) {
            destFile.mkdir();
        }
    }

    /**
     * Returns true only when the response is successful and its whole body is copied to dest. A
     * non-2xx code, or any IOException while copying, gives false. The body stream passes through
     * ProgressSource, so each 2048-byte read here also triggers a progress callback.
     */
    final boolean writeResponseBody(Response response, File dest) {
        if (!response.isSuccessful()) {
            logger.error("download failed, code: " + response.code());
            response.close();
            return false;
        }
        boolean success = false;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            byte[] fileReader = new byte[2048];
            long fileSize = 0;
            is = response.body().byteStream();
            // The length is only logged, and it is -1 when the server sends none.
            fileSize = response.body().contentLength();
            logger.info("total--" + fileSize);
            fos = new FileOutputStream(dest);
            while (true) {
                int read = is.read(fileReader);
                if (read == -1) {
                    break;
                }
                fos.write(fileReader, 0, read);
            }
            fos.flush();
            logger.info("save file complete");
            success = true;
        } catch (IOException e) {
            success = false;
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not copying succeeded. A close error is printed
            // and doesn't change the result.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }
}
