/*
 * Handles responses from DnsHttpClient.get. A successful body is decrypted with PayDataCodec
 * before it goes to the ResultCallback as code 0. A decrypt error, or any HTTP failure, reports
 * code 1 with null content.
 */
package com.milavia.py.interfaces.http;

import com.milavia.py.interfaces.crypto.PayDataCodec;
import com.milavia.py.interfaces.util.DnsCache;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.UrlUtil;

import org.apache.http.Header;

class DecryptUploadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final ResultCallback callback;
    /**
     * The URL the caller asked for; onFailure compares it with resolvedUrl.
     */
    private final String originalUrl;
    /**
     * The URL actually requested, which differs from originalUrl when the host was replaced by a
     * cached or freshly resolved IP.
     */
    private final String resolvedUrl;
    final DnsHttpClient outer;

    DecryptUploadHandler(DnsHttpClient client, ResultCallback callback, String originalUrl,
            String resolvedUrl) {
        this.outer = client;
        this.callback = callback;
        this.originalUrl = originalUrl;
        this.resolvedUrl = resolvedUrl;
    }

    /**
     * A null body skips decryption and is passed on as notify(0, null), so callers must handle
     * success without content.
     */
    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        LoggerUtil.d("AsyncHttpClient", "uploadReq success statusCode:" + statusCode + ",content:" + content);
        if (content != null) {
            try {
                String decrypted = PayDataCodec.decrypt(content);
                content = decrypted;
            } catch (Exception e) {
                e.printStackTrace();
                this.callback.notify(1, null);
                return;
            }
        }
        this.callback.notify(0, content);
    }

    /**
     * Both branches report code 1. When the two URLs differ, the request went to an IP, so the
     * host's DnsCache entry is cleared first and the next request resolves the host again.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, String content) {
        super.onFailure(statusCode, headers, error, content);
        LoggerUtil.d("AsyncHttpClient", "uploadReq fail statusCode:" + statusCode + ",content:" + content);
        // 请求使用了解析出的IP时,清除该域名的DNS缓存
        if (!StringUtils.equals(this.originalUrl, this.resolvedUrl)) {
            DnsCache.clear(UrlUtil.getServer(this.originalUrl));
            this.callback.notify(1, null);
        } else {
            this.callback.notify(1, null);
        }
    }
}
