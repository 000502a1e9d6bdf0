/*
 * OkHttp interceptor that replaces each response body with a ProgressResponseBody, so reading the
 * body reports progress to the manager's listener.
 */
package com.obritor.update.download;

import com.obritor.update.counting.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class ProgressInterceptor implements Interceptor {

    final DownloadManager2 manager;

    ProgressInterceptor(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The listener is read from the manager when each response arrives, not when the
        // interceptor is built.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), manager.listener))
                .build();
    }
}
