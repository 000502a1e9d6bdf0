/*
 * Wraps a shared asynchronous HTTP client from the android.http package and offers four upload
 * calls that differ in how the body is built and whether it is encrypted or the reply decrypted.
 * Each call first swaps the URL's host for an IP address taken from UrlCache or, failing that,
 * resolved through UrlBuilder.resolveHost with a bounded wait, and it caches a newly resolved IP.
 * The request then runs asynchronously, and its handler reports RESULT_SUCC with the response text
 * or RESULT_FAIL with null to the listener. When a request sent to a rewritten URL fails, the
 * host's cached IP is removed so that a later call resolves it again.
 */
package com.rendalin.sdk.http;

import android.content.Context;

import com.rendalin.sdk.android.http.AsyncHttpResponseHandler;
import com.rendalin.sdk.bean.ReportInfoReq;
import com.rendalin.sdk.crypto.Crypto;
import com.rendalin.sdk.gson.Gson;
import com.rendalin.sdk.util.LogUtil;
import com.rendalin.sdk.util.StringUtil;
import com.rendalin.sdk.util.UrlBuilder;
import com.rendalin.sdk.util.UrlCache;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;

public class AsyncHttpClient {

    /**
     * Codes passed to UploadResultListener.notify by the handlers below: 0 on success and 1 on
     * failure.
     */
    public static final int RESULT_SUCC = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_SUCC_200 = 200;
    private static final String TAG = "AsyncHttpClient";
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static AsyncHttpClient async;
    private com.rendalin.sdk.android.http.AsyncHttpClient httpClient1 = null;
    /**
     * Upper bound, in seconds, on how long a call blocks its caller waiting for the host to
     * resolve when no cached IP exists.
     */
    private static final int DNS_WAIT_SECONDS = 10;

    /**
     * Limits the wrapped client to 8 connections and passes 3 and 8000 to its retry setting, so
     * every request from this instance shares those limits.
     */
    public AsyncHttpClient() {
        httpClient1 = new com.rendalin.sdk.android.http.AsyncHttpClient();
        httpClient1.setMaxConnections(8);
        httpClient1.setMaxRetriesAndTimeout(3, 8000);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AsyncHttpClient getInstance() {
        if (async == null) {
            async = new AsyncHttpClient();
        }
        return async;
    }

    /**
     * Posts params as a URL-encoded UTF-8 form after host resolution. For example, for a URL whose
     * host h has a cached IP, the post goes to the URL with h replaced by that IP, and a failed
     * reply then drops h from the cache.
     */
    public void uploadDyncReq(final Context mContext, String url, List<NameValuePair> params, final UploadResultListener listener) {
        String host = UrlBuilder.getHost(url);
        String ip = null;
        // A cache lookup error is only printed; ip stays null, so the resolve path below runs.
        try {
            ip = UrlCache.getIp(host);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String originUrl = url;
        String finalUrl = null;
        if (StringUtil.isNotEmpty(ip)) {
            finalUrl = UrlBuilder.replaceHost(url, ip);
        } else {
            // Resolution runs behind a Future, and get blocks this thread for up to
            // DNS_WAIT_SECONDS. A timeout or error leaves ip null, so the original URL is used
            // unchanged.
            Future<String> submit = UrlBuilder.resolveHost(host);
            try {
                ip = submit.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtil.isNotEmpty(ip)) {
                // Only a non-empty resolved IP is cached, so the next call for this host skips the
                // wait.
                UrlCache.putIp(host, ip);
                finalUrl = UrlBuilder.replaceHost(url, ip);
            } else {
                finalUrl = url;
            }
        }
        // Final copies are needed because the anonymous handler reads both URLs after this method
        // has returned.
        final String targetUrl = finalUrl;
        HttpEntity entity = null;
        try {
            entity = new UrlEncodedFormEntity(params, "utf-8");
            LogUtil.debug(TAG, "finalUrl:" + finalUrl);
            // The call returns at once, and the handler runs later when the response or error
            // arrives. The content type sent is application/octet-stream even though the entity is
            // a form.
            httpClient1.post(mContext, finalUrl, null, entity, "application/octet-stream", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    LogUtil.debug(TAG, "uploadReq success statusCode:" + statusCode + ",content:" + content);
                    listener.notify(RESULT_SUCC, content);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, String content) {
                    super.onFailure(statusCode, headers, error, content);
                    LogUtil.debug(TAG, "uploadReq fail statusCode:" + statusCode + ",content:" + content);
                    // Differing URLs mean the host was replaced by an IP, so that IP is evicted in
                    // case it is stale. In both branches the listener gets RESULT_FAIL with null.
                    if (!StringUtil.isEqual(originUrl, targetUrl)) {
                        String host = UrlBuilder.getHost(originUrl);
                        UrlCache.removeIp(host);
                        listener.notify(RESULT_FAIL, null);
                    } else {
                        listener.notify(RESULT_FAIL, null);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same host handling as the form variant, but the body is req serialized to JSON by
     * Gson and sent as UTF-8 text without encryption.
     */
    public void uploadDyncReq(final Context mContext, String url, ReportInfoReq req, final UploadResultListener listener) {
        String host = UrlBuilder.getHost(url);
        String ip = null;
        try {
            ip = UrlCache.getIp(host);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String originUrl = url;
        String finalUrl = null;
        if (StringUtil.isNotEmpty(ip)) {
            finalUrl = UrlBuilder.replaceHost(url, ip);
        } else {
            Future<String> submit = UrlBuilder.resolveHost(host);
            try {
                ip = submit.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtil.isNotEmpty(ip)) {
                UrlCache.putIp(host, ip);
                finalUrl = UrlBuilder.replaceHost(url, ip);
            } else {
                finalUrl = url;
            }
        }
        final String targetUrl = finalUrl;

        Gson gson = new Gson();
        String params = gson.toJson(req);
        HttpEntity entity = null;
        try {
            entity = new StringEntity(params, "utf-8");
            LogUtil.debug(TAG, "finalUrl:" + finalUrl);
            httpClient1.post(mContext, finalUrl, null, entity, "application/octet-stream", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    LogUtil.debug(TAG, "uploadReq success statusCode:" + statusCode + ",content:" + content);
                    listener.notify(RESULT_SUCC, content);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, String content) {
                    super.onFailure(statusCode, headers, error, content);
                    LogUtil.debug(TAG, "uploadReq fail statusCode:" + statusCode + ",content:" + content);
                    if (!StringUtil.isEqual(originUrl, targetUrl)) {
                        String host = UrlBuilder.getHost(originUrl);
                        UrlCache.removeIp(host);
                        listener.notify(RESULT_FAIL, null);
                    } else {
                        listener.notify(RESULT_FAIL, null);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET to the resolved URL and decrypts the response text with Crypto before passing it
     * on. A null body is passed through as RESULT_SUCC with null, while a decryption error turns a
     * successful reply into RESULT_FAIL.
     */
    public void uploadDyncGetEncryptReq(final Context mContext, String url, final UploadResultListener listener) {
        String host = UrlBuilder.getHost(url);
        String ip = null;
        try {
            ip = UrlCache.getIp(host);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String originUrl = url;
        String finalUrl = null;
        if (StringUtil.isNotEmpty(ip)) {
            finalUrl = UrlBuilder.replaceHost(url, ip);
        } else {
            Future<String> submit = UrlBuilder.resolveHost(host);
            try {
                ip = submit.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtil.isNotEmpty(ip)) {
                UrlCache.putIp(host, ip);
                finalUrl = UrlBuilder.replaceHost(url, ip);
            } else {
                finalUrl = url;
            }
        }
        final String targetUrl = finalUrl;
        try {
            LogUtil.debug(TAG, "finalUrl:" + finalUrl);
            httpClient1.get(mContext, finalUrl, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    LogUtil.debug(TAG, "uploadReq success statusCode:" + statusCode + ",content:" + content);
                    if (content != null) {
                        try {
                            content = Crypto.decrypt(content);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.notify(RESULT_FAIL, null);
                            return;
                        }
                    }
                    listener.notify(RESULT_SUCC, content);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, String content) {
                    super.onFailure(statusCode, headers, error, content);
                    LogUtil.debug(TAG, "uploadReq fail statusCode:" + statusCode + ",content:" + content);
                    if (!StringUtil.isEqual(originUrl, targetUrl)) {
                        String host = UrlBuilder.getHost(originUrl);
                        UrlCache.removeIp(host);
                        listener.notify(RESULT_FAIL, null);
                    } else {
                        listener.notify(RESULT_FAIL, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts encryptobj with Crypto and posts the ciphertext as a UTF-8 body to the resolved
     * URL; the response text reaches the listener undecrypted.
     */
    public void uploadDyncEncryptReq(final Context mContext, String url, final String encryptobj, final UploadResultListener listener) {
        String host = UrlBuilder.getHost(url);
        String ip = null;
        try {
            ip = UrlCache.getIp(host);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String originUrl = url;
        String finalUrl = null;
        if (StringUtil.isNotEmpty(ip)) {
            finalUrl = UrlBuilder.replaceHost(url, ip);
        } else {
            Future<String> submit = UrlBuilder.resolveHost(host);
            try {
                ip = submit.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtil.isNotEmpty(ip)) {
                UrlCache.putIp(host, ip);
                finalUrl = UrlBuilder.replaceHost(url, ip);
            } else {
                finalUrl = url;
            }
        }
        final String targetUrl = finalUrl;
        String encrypt = null;
        try {
            encrypt = Crypto.encrypt(encryptobj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption threw or gave an empty string, nothing is sent and the listener is not
        // notified. Host resolution above has still run and may already have cached an IP.
        if (!StringUtil.isEmpty(encrypt)) {
            try {
                LogUtil.debug(TAG, "finalUrl:" + finalUrl);
                LogUtil.debug(TAG, "encryptobj:" + encrypt);
                HttpEntity entity = null;
                entity = new StringEntity(encrypt, "utf-8");
                httpClient1.post(mContext, finalUrl, null, entity, "application/octet-stream", new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, String content) {
                        super.onSuccess(statusCode, content);
                        LogUtil.debug(TAG, "加密方式：uploadReq success statusCode:" + statusCode + ",content:" + content);
                        listener.notify(RESULT_SUCC, content);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable error, String content) {
                        super.onFailure(statusCode, headers, error, content);
                        LogUtil.debug(TAG, "加密方式：uploadReq fail statusCode:" + statusCode + ",content:" + content);
                        if (!StringUtil.isEqual(originUrl, targetUrl)) {
                            String host = UrlBuilder.getHost(originUrl);
                            UrlCache.removeIp(host);
                            listener.notify(RESULT_FAIL, null);
                        } else {
                            listener.notify(RESULT_FAIL, null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
