/*
 * Background job that asks the payment server whether one order is paid, then reports the outcome
 * to the callback once. It retries up to five times, five seconds apart. run drives the loop;
 * prepare and isPaid open, use and drop one HTTP connection per attempt; cancel sets a flag the
 * loop checks before each attempt. The task removes itself from the shared RequestQueue list when
 * it ends.
 */
package com.github.dortelio.tpl;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

class PollTask implements Runnable {

    public static final int STATUS_PAID = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_CANCELED = 2;

    private static final long RETRY_INTERVAL = 5000L;
    private static final int RETRY_LIMIT = 5;

    private String url;
    private String orderId;
    private PayCallback callback;

    private volatile boolean cancelled = false;
    /**
     * Starts at 0, which equals STATUS_PAID, so a run that neither fails nor is canceled reports
     * paid.
     */
    private volatile int status;

    private AtomicInteger retryCount = new AtomicInteger(0);
    private HttpURLConnection connection;

    public PollTask(String url, String orderId, PayCallback callback) {
        this.url = url;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An empty URL skips polling entirely and reports paid.
        if (!TextUtils.isEmpty(url)) {
            openConnection2();

            // Trace: five unpaid attempts see counts 0 to 4. The sixth check reads 5, fails, and
            // leaves the count at 6. A cancel stops the loop before getAndIncrement runs, so the
            // count stays at 5 or less and the canceled status is kept.
            while (!cancelled && retryCount.getAndIncrement() < RETRY_LIMIT) {
                try {
                    prepare();
                    if (isPaid()) {
                        status = STATUS_PAID;
                        break;
                    } else {
                        Thread.sleep(RETRY_INTERVAL);
                    }
                } catch (InterruptedException e) {
                    RequestQueue.queue.remove(this);
                    e.printStackTrace();
                }
            }

            // 次数用尽时，最后一次判断也会使计数加一
            if (retryCount.get() > RETRY_LIMIT) {
                status = STATUS_FAILED;
            }

        } else {
            status = STATUS_PAID;
        }

        RequestQueue.queue.remove(this);
        if (callback != null) {
            callback.onPayResult(status, orderId, getStatusMessage());
        }
    }

    public void cancel() {
        status = STATUS_CANCELED;
        cancelled = true;
    }

    /**
     * Reuses an open connection; after isPaid drops it, the next call opens a fresh one. Enabling
     * output with a zero-length body makes the request a POST with no body.
     */
    void openConnection2() {
        if (connection == null) {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 每轮查询前准备连接：一个连接只能发一次请求，上一轮用过的已释放，这里重新打开，并带上要查询的订单
     */
    void prepare() {
        openConnection2();
        if (connection != null) {
            connection.setRequestProperty("orderId", orderId);
        }
    }

    /**
     * 向支付服务器查询订单，返回 {"result":0} 即已支付
     */
    boolean isPaid() {
        // Any read or parse error counts as not paid, so the loop sleeps and retries.
        if (connection == null) {
            return false;
        }
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            return new JSONObject(out.toString("utf-8")).optInt("result", -1) == 0;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Dropping the connection here, on every path, is what lets prepare open a new one for
            // the next attempt.
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * Null for STATUS_PAID.
     */
    String getStatusMessage() {
        String message = null;
        switch (status) {
            case STATUS_FAILED:
                message = "支付失败";
                break;
            case STATUS_CANCELED:
                message = "取消支付";
                break;
        }
        return message;
    }

}
