/*
 * Single shared coordinator for a web-based payment. Callers set the app id, URLs and callback,
 * then pay opens PayWebView on a page URL built from the order. pay first checks that the wallet
 * app for payType is installed and stores the order id, which queryOrder, onPayFailed and
 * notifyError later report with. The dialog listeners call queryOrder or onPayFailed when the page
 * closes. Server URL and callback are forwarded to the owned RequestQueue, whose polling tasks
 * report through the same callback.
 */
package com.github.dortelio.tpl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayManager {

    // 可用payType:
    // 22-支付宝
    // 30-微信

    private static PayManager instance = null;

    private RequestQueue taskQueue;

    private PayCallback callback;

    private String serverUrl;
    private String payPageUrl;
    private String appId;
    private String notifyUrl;

    private String orderId;
    private String extra;

    private PayManager() {
        taskQueue = new RequestQueue();
    }

    /**
     * Lazily builds the one instance. The second null check inside the lock keeps two threads that
     * both saw null from creating two managers.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPayPageUrl(String payPageUrl) {
        this.payPageUrl = payPageUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        if (taskQueue != null) {
            taskQueue.setUrl(serverUrl);
        }
    }

    /**
     * The order URL opens the pay page and is then polled for the result.
     */
    public void setOrderUrl(String orderUrl) {
        setPayPageUrl(orderUrl);
        setServerUrl(orderUrl);
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPayCallback(PayCallback callback) {
        this.callback = callback;
        if (taskQueue != null) {
            taskQueue.setCallback(callback);
        }
    }

    /**
     * Returns early without any callback when appId or notifyUrl is empty. An unknown payType
     * counts as not installed and reports status 3 instead.
     */
    public void pay(Context context, @NonNull String userId, @Nullable String channelId, @NonNull String orderId, @NonNull Integer payType, int payAmount, @NonNull String goodsName, Integer isPhone, Integer isFrame, String remark) {
        if (!isAppInstalled(context, payType)) {
            notifyError(payType);
            return ;
        }

        // Stored before the appId check, so it is set even when pay returns early below.
        this.orderId = orderId;

        // Example: appId a1, userId u7, no channelId, orderId o9, payType 30 and payAmount 100
        // yield appId=a1&userId=u7&orderId=o9&payType=30&payAmt=100, followed by the encoded
        // notifyUrl, goodsName and remark.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(appId)) {
            builder.append("appId=").append(appId);
        } else {
            return ;
        }
        builder.append("&").append("userId=").append(userId);
        if (!TextUtils.isEmpty(channelId)) {
            builder.append("&").append("channelId=").append(channelId);
        }
        builder.append("&").append("orderId=").append(orderId);
        builder.append("&").append("payType=").append(payType);
        builder.append("&").append("payAmt=").append(payAmount);
        try {
            if (!TextUtils.isEmpty(notifyUrl)) {
                builder.append("&").append("notifyUrl=").append(URLEncoder.encode(notifyUrl, "utf-8"));
            } else {
                return ;
            }
            builder.append("&").append("goodsName=").append(URLEncoder.encode(goodsName, "utf-8"));
            builder.append("&").append("remark=").append(URLEncoder.encode(remark, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (isPhone != null) {
            builder.append("&").append("isPhone=").append(isPhone);
        }
        if (isFrame != null) {
            builder.append("&").append("isFrame=").append(isFrame);
        }

        String url = String.format("%s?%s", payPageUrl, builder.toString());

        Log.d("ThirdPay", "url=" + url);

        // PayWebView reads both extras by these keys. The title is empty for payType values other
        // than 22 and 30.
        Intent intent = new Intent(context, PayWebView.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", getPayTypeName(context, payType));

        context.startActivity(intent);
    }

    /**
     * Polls the order from the last pay call. The result reaches the callback on the queue's
     * background thread, not the caller's.
     */
    public void queryOrder() {
        if (taskQueue != null) {
            taskQueue.enqueue(orderId);
        }
    }

    public void onPayFailed() {
        if (callback != null) {
            callback.onPayResult(PollTask.STATUS_CANCELED, orderId, "支付失败");
        }
    }

    /**
     * Only sets cancel flags. A task in the middle of its five-second sleep finishes the wait,
     * then exits the loop and reports canceled.
     */
    public void release() {
        if (taskQueue != null) {
            taskQueue.cancelAll();
        }
    }

    /**
     * Status 3 is the callback's not-installed code. payType values other than 22 and 30 get an
     * empty message.
     */
    public void notifyError(int payType) {
        if (callback != null) {
            String message = "";
            switch (payType) {
                case 22:
                    message = "请安装支付宝后重新尝试";
                    break;
                case 30:
                    message = "请安装微信后重新尝试";
                    break;
            }
            callback.onPayResult(3, orderId, message);
        }
    }

    // 判断支付应用是否安装
    private boolean isAppInstalled(Context context, int payType) {
        // Any payType other than 22 or 30 leaves the name empty and so counts as not installed.
        String packageName = "";
        switch (payType) {
            case 22:
                packageName = "com.eg.android.AlipayGphone";
                break;
            case 30:
                packageName = "com.tencent.mm";
                break;
        }

        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private String getPayTypeName(Context context, int payType) {
        String name = "";
        switch (payType) {
            case 22:
                name = context.getString(StringRes2.tpl_type_alipay);
                break;
            case 30:
                name = context.getString(StringRes2.tpl_type_wx);
                break;
        }
        return name;
    }

}
