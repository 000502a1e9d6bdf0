/*
 * Runs one blocking call on HttpURLConnection and returns the reply body as text. execute applies
 * the headers, form-encodes and writes a non-null body via encodeForm, then reads the reply via
 * readText. A non-200 status becomes HttpException.ofCode, an IOException becomes
 * HttpException.fromException, and the connection is disconnected on every path.
 */
package com.fenberix.yykb.http.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 一次 HTTP 请求：有请求体时以 UTF-8 表单 POST（值为 null 的参数不发送），否则 GET
 */
public class HttpRequest<T> {

    private final String url;
    private final Map<String, Object> body;
    private final Map<String, String> heads;
    /**
     * Only the cast target for the body string, so anything other than String or a supertype of it
     * makes execute throw ClassCastException.
     */
    private final Class<T> resultType;

    public HttpRequest(String url, Map<String, Object> body, Map<String, String> heads, Class<T> resultType) {
        this.url = url;
        this.body = body;
        this.heads = heads;
        this.resultType = resultType;
    }

    public T execute() throws HttpException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 15 seconds each; a timeout is an IOException and so comes out as an HttpException.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (heads != null) {
                for (Map.Entry<String, String> head : heads.entrySet()) {
                    conn.setRequestProperty(head.getKey(), head.getValue());
                }
            }
            if (body != null) {
                byte[] form = encodeForm(body).getBytes("UTF-8");
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type passed in heads.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form);
                out.close();
            }
            int code = conn.getResponseCode();
            // Only 200 counts; a 201 or 204 also becomes an exception.
            if (code != HttpURLConnection.HTTP_OK) {
                throw HttpException.ofCode(code);
            }
            String text = readText(conn.getInputStream());
            HttpLogger.log(url + " -> " + text);
            return resultType.cast(text);
        } catch (IOException e) {
            throw HttpException.fromException(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Joins non-null entries as key=value with '&', URL-encoding both sides in UTF-8; {a=1,
     * b=null, c="x y"} gives a=1&c=x+y, in the map's iteration order.
     */
    private static String encodeForm(Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator goes only between kept pairs, so a skipped null never leaves a stray
            // '&'.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return form.toString();
    }

    /**
     * Reads 4 KB chunks to end of stream and decodes once as UTF-8, so characters split across
     * chunks decode correctly.
     */
    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
