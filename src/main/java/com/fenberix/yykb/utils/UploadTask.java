/*
 * Meant to run on a worker thread. run opens the connection, streams the file as the POST body and
 * reports through the callback. A status other than 200 passes that code and its message. Any
 * exception, such as a missing file or a timeout, passes -1 and the exception's message.
 */
package com.fenberix.yykb.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 上传一个文件：以请求体 POST 文件内容，结果码 0 时 resultMsg 为服务端返回的内容
 */
class UploadTask implements Runnable {

    private final URL url;
    private final String filePath;
    private final ResultCallback callback;

    /**
     * A malformed URL fails here, in the constructor, before any thread runs.
     */
    UploadTask(String url, String filePath, ResultCallback callback) throws MalformedURLException {
        this.url = new URL(url);
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            // The timeouts are in ms: 15 s to connect and 30 s for reads.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = conn.getOutputStream();
            // copy closes the file stream even when a write fails.
            copy(new FileInputStream(filePath), out);
            out.close();
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onResult(code, conn.getResponseMessage());
                return;
            }
            // The whole response body is held in memory, then decoded as UTF-8.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(conn.getInputStream(), body);
            callback.onResult(0, body.toString("UTF-8"));
        } catch (Exception e) {
            callback.onResult(-1, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] chunk = new byte[4096];
        int n;
        try {
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
