/*
 * Builds a start-up report of package name, app version, OS release, device model and Android ID,
 * and sends it to the configured server's /report path. Both entry points use the same builder and
 * the same listener, and that listener only logs the result code and message. reportInfo hands the
 * request object to the async client. reprotEncryptOnlyHttp first serialises the object to JSON
 * with Gson and then sends it through the blocking client.
 */
package com.rendalin.sdk.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.rendalin.sdk.bean.ReportInfoReq;
import com.rendalin.sdk.config.ConfigManager;
import com.rendalin.sdk.gson.Gson;
import com.rendalin.sdk.util.LogUtil;

/**
 * 启动上报: 设备与应用信息发往统计服务器的 /report
 */
public class HttpLogic {

    private static final String TAG = HttpLogic.class.getSimpleName();

    /**
     * Shared by both senders. Nothing is retried or surfaced to the caller; the outcome only
     * reaches the debug log.
     */
    private static final UploadResultListener LOG_RESULT = new UploadResultListener() {
        @Override
        public void notify(int code, String msg) {
            LogUtil.debug(TAG, "report result " + code + ": " + msg);
        }
    };

    /**
     * JSON body through the async client.
     */
    public static void reportInfo(Context context) {
        AsyncHttpClient.getInstance().uploadDyncReq(context, getReportUrl(), buildReportInfo(context), LOG_RESULT);
    }

    /**
     * Encrypted JSON body through the blocking client, on its own thread.
     */
    public static void reprotEncryptOnlyHttp(Context context) {
        AsyncHtppOnly.httpReq(context, getReportUrl(), new Gson().toJson(buildReportInfo(context)), LOG_RESULT);
    }

    private static String getReportUrl() {
        return ConfigManager.getInstance().getServerUrl() + "/report";
    }

    private static ReportInfoReq buildReportInfo(Context context) {
        ReportInfoReq req = new ReportInfoReq();
        req.setPackageName(context.getPackageName());
        try {
            req.setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The version is then left null, and the report still goes out without it.
            LogUtil.warn(TAG, "app version unknown");
        }
        req.setOsVersion(Build.VERSION.RELEASE);
        req.setModel(Build.MODEL);
        req.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return req;
    }
}
