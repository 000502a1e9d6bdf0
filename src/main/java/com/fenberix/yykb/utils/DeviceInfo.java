/*
 * Gathers facts about the app and device: platform and app ids, version name, manifest meta-data
 * values, Build model and OS version, Wi-Fi MAC, subscriber id, IMEI, network type, and a public
 * IP fetched over HTTP. The accessors that read package data, system services or Build fields
 * catch any exception, log or print it, and return null, so callers must handle null. getPublicIp
 * blocks on the network and lets IOException and JSONException reach its caller. getEnvironment
 * also names the SharedPreferences file used by AppPrefs.
 */
package com.fenberix.yykb.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import com.fenberix.yykb.config.ServerSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private static final String TAG = DeviceInfo.class.getSimpleName();

    public static String getPlatformId() {
        return "1";
    }

    public static int getPlatformIdInt() {
        // Parses the constant platform id, so this returns 1 and changes only when getPlatformId
        // does.
        return Integer.valueOf(getPlatformId());
    }

    public static String getAppId() {
        return "YOUR_APP_ID";
    }


    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 requests no extra package data. Only versionName is read, and a failed lookup
            // is logged and yields null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getAppVersion failure." + "exception:" + ThrowableUtils.getStackTraceString(e));
        }
        return null;
    }

    public static String getEnvironment(Context ctx) {
        String channelId = null;
        try {
            // GET_META_DATA is needed for metaData to be filled. A missing meta-data bundle or
            // "environment" key throws NullPointerException inside the try, so the result is null.
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            channelId = appInfo.metaData.get("environment").toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return channelId;
    }

    public static String getChannelId(Context ctx) {
        String channelId = null;
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Same lookup as getEnvironment but for the "channel_id" key, with failures logged
            // rather than printed.
            channelId = appInfo.metaData.get("channel_id").toString();
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getChannelId failure." + "exception:" + ThrowableUtils.getStackTraceString(e));

        }
        return channelId;
    }


    public static String getModel() {
        String strModel = null;
        try {
            strModel = android.os.Build.MODEL;
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getTelephonyModel failure." + "exception:" + ThrowableUtils.getStackTraceString(e));
        }

        return strModel;
    }

    public static String getManufacturer() {
        String strMANUFACTURER = null;
        try {
            strMANUFACTURER = android.os.Build.MANUFACTURER;
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getManufacturer failure." + "exception:" + ThrowableUtils.getStackTraceString(e));
        }
        return strMANUFACTURER;
    }

    public static String getSystemVersion() {
        String strVersionCoded = null;
        try {
            strVersionCoded = Build.VERSION.RELEASE;
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getSystemVersionName failure." + "exception:" + ThrowableUtils.getStackTraceString(e));
        }
        return strVersionCoded;
    }

    public static String getMacAddress(Context context) {
        try {
            // Each missing piece falls through to null: no WifiManager, no connection info, or an
            // exception while reading.
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;
            if (null != wifiManager) {
                wifiInfo = wifiManager.getConnectionInfo();
            }
            return null != wifiInfo ? wifiInfo.getMacAddress() : null;
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getMac failure." + "exception:" + ThrowableUtils.getStackTraceString(e));
        }
        return null;
    }

    public static String getSubscriberId2(Context context) {
        String subscriberId = null;
        try {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // An exception here, such as SecurityException when the phone-state permission is not
            // granted, is printed, and the method returns null.
            subscriberId = telephonyService.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscriberId;
    }

    public static String getImei(Context context) {
        String strImei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            // Reads the device id from TelephonyManager. As in getSubscriberId2, a failure gives
            // null, but here it is logged.
            strImei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            com.github.pridevik.Logger.info(TAG, "getImei failure." + "exception:" + ThrowableUtils.getStackTraceString(e));
        }
        return strImei;
    }

    public static String getPublicIp() throws IOException, JSONException {
        URL infoUrl = null;
        InputStream inStream = null;
        String ipString = null;
        String ipLine = "";
        HttpURLConnection httpConnection = null;
        // The URL goes through ServerSetting.apply before the connection opens, and both connect
        // and read time out after 5000 ms.
        infoUrl = new URL(ServerSetting.apply("http://ip.chinaz.com/getip.aspx"));
        URLConnection connection = infoUrl.openConnection();
        httpConnection = (HttpURLConnection) connection;
        httpConnection.setConnectTimeout(5000);
        httpConnection.setReadTimeout(5000);
        try {
            httpConnection.connect();
            int responseCode = httpConnection.getResponseCode();
            // Any status other than 200 skips parsing and returns null without an exception.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                inStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                StringBuilder builder = new StringBuilder();
                // readLine strips line ends, so each line is appended with a newline and the whole
                // body reaches the JSON parser.
                while ((ipLine = reader.readLine()) != null) {
                    builder.append(ipLine + "\n");
                }
                inStream.close();
                JSONObject obj = new JSONObject(builder.toString());
                // optString with a null fallback returns null when the body has no "ip" field.
                ipString = obj.optString("ip", null);
            }
        } finally {
            // The nested finally makes disconnect run even if closing the stream throws. The
            // stream may already have been closed above, and closing it again has no effect.
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } finally {
                httpConnection.disconnect();
            }
        }
        return ipString;
    }

    public static String getNetworkType(Context context) {
        String networkType = null;
        // Codes 1 to 4 from NetworkUtils map to wifi, 3G, 2G and 4G, and any other code returns
        // null.
        int currentNetworkType = NetworkUtils.getNetworkType(context);
        switch (currentNetworkType) {
            case 1:
                networkType = "wifi";
                break;
            case 2:
                networkType = "3G";
                break;
            case 3:
                networkType = "2G";
                break;
            case 4:
                networkType = "4G";
                break;
        }
        return networkType;
    }


}
