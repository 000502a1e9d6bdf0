/*
 * Sends an encrypted POST body to a URL and reports the outcome to an UploadResultListener, either
 * on a new background thread through httpReq or on the caller's thread through httpReq1. The
 * request text is encrypted with Crypto once, and each attempt builds its own HTTP client with
 * connect and read timeouts, then shuts it down. Connection and socket timeouts lead to another
 * attempt, up to MAX_RECONNECT_TIMES attempts in all. Any other outcome ends the loop after one
 * listener call. The listener gets 0 for a 200 reply, -1 for a non-200 reply or for exhausted
 * timeouts, and -2 for other errors.
 */
package com.rendalin.sdk.http;

import android.content.Context;

import com.rendalin.sdk.crypto.Crypto;
import com.rendalin.sdk.util.LogUtil;
import com.rendalin.sdk.util.ThrowableUtil;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class AsyncHtppOnly {

    private static final String TAG = AsyncHtppOnly.class.getSimpleName();
    /**
     * Both timeouts are in milliseconds, 10 * 1000 = 10 seconds, and are set on the client of each
     * attempt.
     */
    public static final int HTTP_SO_TIMEOUT = (10 * 1000);
    public static final int HTTP_CONNECTIOIN_TIMEOUT = (10 * 1000);
    /**
     * Total number of attempts, counting the first one; with 3, a request is sent at most three
     * times, which is two resends.
     */
    public static final int MAX_RECONNECT_TIMES = 3;
    public static final Long RESULT_REQ_OK = 0L; // 请求成功
    public static final Long RESULT_FAIL = -1L; // 请求失败

    public static void httpReq(final Context context, final String url,
                               final String requestEntity, final UploadResultListener listener) {

        // Runs httpReq1 off the calling thread so the blocking network call does not hold the
        // caller; this method returns before the request finishes.
        new Thread() {
            @Override
            public void run() {
                super.run();
                httpReq1(context, url, requestEntity, listener);
            }
        }.start();
    }

    public static void httpReq1(Context context, String url,
                                String requestEntity, UploadResultListener listener) {
        LogUtil.debug(TAG, "rep-json : " + requestEntity);
        // An encryption failure is only logged and does not end the method.
        String encryptedEntity = null;
        try {
            encryptedEntity = Crypto.encrypt(requestEntity);
            LogUtil.debug(TAG , "请求的密文为："+encryptedEntity);
        }catch (Exception e){
            LogUtil.error(TAG , "加密异常:"+ThrowableUtil.getStackTraceString(e));
        }


        LogUtil.debug(TAG, "url : " + url);
        // Built once and set on the new HttpPost of every attempt, so all retries send the same
        // body.
        StringEntity entity = null;
        try {
            entity = new StringEntity(encryptedEntity, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return;
        }

        // i counts attempts from 0; a timeout on attempt 0 or 1 continues the loop, while a
        // timeout on attempt 2 (MAX_RECONNECT_TIMES - 1) notifies -1 and breaks.
        for (int i = 0; i < MAX_RECONNECT_TIMES; i++) {// 默认重新发送2次
            HttpPost httpPost = null;
            DefaultHttpClient httpClient = null;
            try {
                httpPost = new HttpPost(url.toString());
                httpPost.setEntity(entity);
                httpClient = new DefaultHttpClient();
                httpClient.getParams().setParameter(
                        CoreConnectionPNames.CONNECTION_TIMEOUT,
                        HTTP_CONNECTIOIN_TIMEOUT);
                httpClient.getParams().setParameter(
                        CoreConnectionPNames.SO_TIMEOUT,
                        HTTP_SO_TIMEOUT);
                HttpResponse response = httpClient.execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();
                // A status other than 200 is not retried: the listener gets -1 and the method
                // returns.
                if (statusCode != 200) {
                    LogUtil.debug(TAG, "统计失败！");
                    if (listener != null) {
                        listener.notify(-1, "统计失败");
                    }
                    return;
                }

                // The body is read fully only so it can be logged; it is decoded with the platform
                // default charset, and the listener gets just the fixed success text.
                HttpEntity entity1 = response.getEntity();
                byte[] data = EntityUtils.toByteArray(entity1);
                String strInfo = new String(data);
                if (statusCode == 200 && listener != null) {
                    LogUtil.debug(TAG, "统计成功:" + strInfo);
                    listener.notify(0, "统计成功");
                }
                return;
            } catch (Exception e) {
                LogUtil.warn(TAG, "sendMessageData：000:" + e.toString());
                // Only these three connection and timeout exceptions lead to another attempt;
                // every other exception reports -2 at once.
                if (e instanceof ConnectTimeoutException
                        || e instanceof HttpHostConnectException
                        || e instanceof SocketTimeoutException) {
                    if(i >= MAX_RECONNECT_TIMES-1){
                        LogUtil.debug(TAG, "连接超时，请重试");
                        if(listener != null) {
                            listener.notify(-1, "连接超时，请重试");
                        }
                        break;
                    }
                    LogUtil.debug(TAG, "连接超时，第"+(i+1)+"次重新连接");
                    continue;
                }

                LogUtil.debug(TAG, "checkUpdateResp:网络连接错误,请检查网络！");
                if (listener != null) {
                    listener.notify(-2, "网络连接错误,请检查网络！");
                }
                return;

            } finally {
                // Runs after every attempt, on return and on continue alike, so each attempt's
                // connection manager is shut down and its post aborted before the next attempt
                // builds new ones.
                if (httpClient != null)
                    httpClient.getConnectionManager().shutdown();
                if (httpPost != null && !httpPost.isAborted())
                    httpPost.abort();
            }
        }
    }

}
