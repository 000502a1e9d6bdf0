/*
 * Counts the bytes read through the wrapped source and reports the running total to the owning
 * body's listener after each read.
 */
package com.obritor.update.counting;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressSource extends ForwardingSource {

    final ProgressResponseBody responseBody;
    long totalRead = 0L;

    ProgressSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // -1 means end of stream and adds nothing. For example, a 4096-byte body read as 2048,
        // 2048, then -1 reports 2048, 4096, and 4096 with completed true.
        totalRead += (bytesRead != -1L ? bytesRead : 0L);
        if (responseBody.listener != null) {
            responseBody.listener.onProgress(totalRead, responseBody.body.contentLength(), bytesRead == -1L);
        }

        return bytesRead;
    }
}
