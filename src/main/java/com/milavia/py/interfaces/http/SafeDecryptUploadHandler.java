/*
 * Handles responses from DnsHttpClient.postEncrypted. Non-empty bodies are decrypted before the
 * ResultCallback gets code 0. Decryption errors and HTTP failures report code 1 with null, and a
 * failure on an IP-based URL also clears that host's DnsCache entry.
 */
package com.milavia.py.interfaces.http;

import com.milavia.py.interfaces.crypto.PayDataCodec;
import com.milavia.py.interfaces.util.DnsCache;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.UrlUtil;

import org.apache.http.Header;

class SafeDecryptUploadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final ResultCallback callback;
    private final String originalUrl;
    private final String resolvedUrl;
    final DnsHttpClient outer;

    SafeDecryptUploadHandler(DnsHttpClient client, ResultCallback callback, String originalUrl,
            String resolvedUrl) {
        outer = client;
        this.callback = callback;
        this.originalUrl = originalUrl;
        this.resolvedUrl = resolvedUrl;
    }

    /**
     * Unlike DecryptUploadHandler, this skips decryption for an empty string as well as null. For
     * example, a body of "" reaches the callback as notify(0, ""), while a body that fails to
     * decrypt gives notify(1, null).
     */
    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        LoggerUtil.d("AsyncHttpClient", "uploadReq success statusCode:" + statusCode + ",content:" + content);
        String result = null;
        try {
            if (StringUtils.isNotEmpty(content)) {
                content = PayDataCodec.decrypt(content);
            }
            result = content;
        } catch (Exception e) {
            LoggerUtil.d("AsyncHttpClient", "解密异常");
            e.printStackTrace();
            callback.notify(1, null);

            return;
        }
        callback.notify(0, result);
    }

    /**
     * When originalUrl and resolvedUrl differ, the cached IP for the original host is cleared so
     * it is re-resolved next time; every failure ends with code 1 and null content.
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
