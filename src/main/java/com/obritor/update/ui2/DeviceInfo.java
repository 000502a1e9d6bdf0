/*
 * Reads the device's Android ID and the running app's version code.
 */
package com.obritor.update.ui2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * 设备与应用信息: 设备标识和当前版本号
 */
public final class DeviceInfo {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 requests no extra package data, because only versionCode is needed. A caller
            // that compares codes would treat the fallback 0 as older than any real build.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
