/*
 * Handles responses from DnsHttpClient.postForm without decryption. A success passes the raw body
 * to the ResultCallback with code 0. Any failure reports code 1 with null, after clearing the
 * host's DnsCache entry when the request used an IP.
 */
package com.milavia.py.interfaces.http;

import com.milavia.py.interfaces.util.DnsCache;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.UrlUtil;

import org.apache.http.Header;

class PlainUploadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final ResultCallback callback;
    private final String originalUrl;
    private final String resolvedUrl;
    final DnsHttpClient outer;

    PlainUploadHandler(DnsHttpClient client, ResultCallback callback, String originalUrl,
            String resolvedUrl) {
        outer = client;
        this.callback = callback;
        this.originalUrl = originalUrl;
        this.resolvedUrl = resolvedUrl;
    }

    /**
     * Content goes through as received, possibly null, always with code 0.
     */
    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        LoggerUtil.d("AsyncHttpClient", "uploadReq success statusCode:" + statusCode + ",content:" + content);
        callback.notify(0, content);
    }

    /**
     * Differing URLs mean the host was swapped for an IP, so that host's cache entry is dropped
     * and the next request resolves again; both branches then report code 1.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String content) {
        super.onFailure(statusCode, headers, error, content);
        LoggerUtil.d("AsyncHttpClient", "uploadReq fail statusCode:" + statusCode + ",content:" + content);
        // 请求使用了解析出的IP时,清除该域名的DNS缓存
        if (!StringUtils.equals(originalUrl, resolvedUrl)) {
            DnsCache.clear(UrlUtil.getServer(originalUrl));
            callback.notify(1, null);
        } else {
            callback.notify(1, null);
        }
    }
}
