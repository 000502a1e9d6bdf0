/*
 * Wraps an OkHttp response body so that reading it reports progress to a ProgressListener. Content
 * type and length come straight from the wrapped body.
 */
package com.obritor.update.counting;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    final ResponseBody body;
    final ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped body's source is fetched once and kept. Each call then wraps it in a new
        // ProgressSource and buffer, so each returned source counts from zero.
        if (bufferedSource == null) {
            bufferedSource = body.source();
        }
        return Okio.buffer(wrapSource(bufferedSource));
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
