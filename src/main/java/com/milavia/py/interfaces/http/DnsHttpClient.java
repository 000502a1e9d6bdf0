/*
 * Sends HTTP requests through one shared AsyncHttpClient after swapping the URL host for an IP.
 * Each method first asks DnsCache for the host. On a miss it resolves the host through
 * UrlUtil.getIP, caches the result and rewrites the URL; if resolution fails, the URL is sent
 * unchanged. Each request hands a response handler both URLs, so a failed request to an IP clears
 * that host's cache entry.
 */
package com.milavia.py.interfaces.http;

import android.content.Context;

import com.milavia.py.interfaces.crypto.PayDataCodec;
import com.milavia.py.interfaces.util.DnsCache;
import com.milavia.py.interfaces.util.LoggerUtil;
import com.milavia.py.interfaces.util.StringUtils;
import com.milavia.py.interfaces.util.UrlUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;

public class DnsHttpClient {

    private com.loopj.android.http.AsyncHttpClient client = null;
    private static DnsHttpClient instance = null;

    /**
     * Allows at most 8 concurrent connections, with 3 retries and an 8000 ms timeout.
     */
    private DnsHttpClient() {
        this.client = new com.loopj.android.http.AsyncHttpClient();
        this.client.setMaxConnections(8);
        this.client.setMaxRetriesAndTimeout(3, 8000);
    }

    /**
     * Creates the client on first call and returns that same instance afterwards.
     */
    public static DnsHttpClient getInstance() {
        if (instance == null) {
            instance = new DnsHttpClient();
        }
        return instance;
    }

    /**
     * Sends params as a UTF-8 url-encoded form labelled application/octet-stream;
     * PlainUploadHandler passes the response on without decryption.
     */
    public void postForm(Context context, String url, List<NameValuePair> params,
            ResultCallback callback) {
        String server = UrlUtil.getServer(url);
        String ip = null;
        try {
            // A lookup exception is printed and leaves ip null, which falls through to fresh
            // resolution.
            ip = DnsCache.getIp(server);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 优先使用缓存的IP,否则解析域名并缓存结果
        String finalUrl = url;
        if (StringUtils.isNotEmpty(ip)) {
            finalUrl = UrlUtil.replaceServer(url, ip);
        } else {
            // Waits on the calling thread for up to 10 seconds; on timeout or error ip stays null
            // and the original host URL is used.
            Future<String> ipFuture = UrlUtil.getIP(server);
            try {
                ip = ipFuture.get(10L, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isNotEmpty(ip)) {
                DnsCache.put(server, ip);
                finalUrl = UrlUtil.replaceServer(url, ip);
            }
        }
        try {
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "utf-8");
            LoggerUtil.d("AsyncHttpClient", "finalUrl:" + finalUrl);
            this.client.post(context, finalUrl, null, entity, "application/octet-stream",
                    new PlainUploadHandler(this, callback, url, finalUrl));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Issues a GET whose response DecryptUploadHandler decrypts before notifying the callback.
     */
    public void get(Context context, String url, ResultCallback callback) {
        String server = UrlUtil.getServer(url);
        String ip = null;
        try {
            ip = DnsCache.getIp(server);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 优先使用缓存的IP,否则解析域名并缓存结果
        String finalUrl = url;
        if (StringUtils.isNotEmpty(ip)) {
            finalUrl = UrlUtil.replaceServer(url, ip);
        } else {
            Future<String> ipFuture = UrlUtil.getIP(server);
            try {
                ip = ipFuture.get(10L, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isNotEmpty(ip)) {
                DnsCache.put(server, ip);
                finalUrl = UrlUtil.replaceServer(url, ip);
            }
        }
        try {
            LoggerUtil.d("AsyncHttpClient", "finalUrl:" + finalUrl);
            // Any exception while starting the request is printed and the callback is never
            // called.
            this.client.get(context, finalUrl, new DecryptUploadHandler(this, callback, url, finalUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts body with PayDataCodec, posts it as application/octet-stream, and lets
     * SafeDecryptUploadHandler decrypt the reply.
     */
    public void postEncrypted(Context context, String url, String body, ResultCallback callback) {
        String server = UrlUtil.getServer(url);
        String ip = null;
        try {
            ip = DnsCache.getIp(server);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 优先使用缓存的IP,否则解析域名并缓存结果
        String finalUrl = url;
        if (StringUtils.isNotEmpty(ip)) {
            finalUrl = UrlUtil.replaceServer(url, ip);
        } else {
            Future<String> ipFuture = UrlUtil.getIP(server);
            try {
                ip = ipFuture.get(10L, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isNotEmpty(ip)) {
                DnsCache.put(server, ip);
                finalUrl = UrlUtil.replaceServer(url, ip);
            }
        }
        String encrypted = null;
        try {
            encrypted = PayDataCodec.encrypt(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption throws or yields an empty string, the method returns without sending and
        // without calling the callback.
        if (StringUtils.isEmpty(encrypted)) {
            return;
        }

        try {
            LoggerUtil.d("AsyncHttpClient", "finalUrl:" + finalUrl);
            LoggerUtil.d("AsyncHttpClient", "encryptobj:" + encrypted);
            StringEntity entity = new StringEntity(encrypted, "utf-8");
            this.client.post(context, finalUrl, null, entity, "application/octet-stream",
                    new SafeDecryptUploadHandler(this, callback, url, finalUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
