/*
 * Collects settings for an UpdateConfig and turns them into one in build, filling each unset value
 * from a default. The constructor rejects a null apiUrl, appId or channelId at once. build reads
 * the device id and version code through DeviceInfo and the package name from the Context. It
 * falls back to UpdateJsonParser, ToastUpdateChecker and ApkUpdater for the parser, the result
 * listener and the progress notifier.
 */
package com.obritor.update;

import android.content.Context;

import com.obritor.update.ui2.ApkUpdater;
import com.obritor.update.ui2.DeviceInfo;
import com.obritor.update.ui2.ToastUpdateChecker;
import com.obritor.update.ui2.UpdateJsonParser;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

public class UpdateConfigBuilder {

    private Context context;
    private String apiUrl;
    private String appId;
    private String appName;
    private String channelId;
    private String deviceId;
    private String packageName;
    /**
     * -1 marks the value as not set, and build replaces any negative value with the installed
     * version code.
     */
    private int versionCode = -1;
    private int updateType = 1;
    private String extra;
    private UpdateResultListener dialogListener;
    private boolean debug = false;
    private boolean forceUpdate = false;
    private OkHttpClient httpClient;

    private ResponseParser parser;
    private ProgressDialogCallback notifier;

    public UpdateConfigBuilder(Context context, String apiUrl,
                               String appId, String channelId, String extra) {
        this.context = context;
        assertIsNull(apiUrl, "apiUrl");
        this.apiUrl = apiUrl;
        assertIsNull(appId, "appId");
        this.appId = appId;
        assertIsNull(channelId, "channelId");
        this.channelId = channelId;
        // A null extra becomes an empty string, so the built config never holds null here.
        this.extra = (extra == null ? "" : extra);
    }

    public UpdateConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public UpdateConfig build() {

        UpdateConfig config = new UpdateConfig();

        config.debug = debug;
        config.forceUpdate = forceUpdate;
        config.apiUrl = apiUrl;

        config.appId = appId;
        config.channelId = channelId;
        config.extra = extra;

        if (deviceId != null) {
            config.deviceId = deviceId;
        } else {
            config.deviceId = DeviceInfo.getDeviceId(context);
        }

        // Zero counts as set, and only a negative value triggers the DeviceInfo lookup.
        if (versionCode >= 0) {
            config.versionCode = versionCode;
        } else {
            config.versionCode = DeviceInfo.getVersionCode(context);
        }

        config.updateType = updateType;

        if (packageName != null) {
            config.packageName = packageName;
        } else {
            config.packageName = context.getPackageName();
        }

        if (appName != null) {
            config.appName = appName;
        } else {
            // With no app name, the package name chosen just above serves as the name.
            // DownloadManager2 also uses it to name the downloaded file as appName plus ".apk".
            config.appName = config.getPackageName();
        }

        if (parser == null) {
            config.parser = new UpdateJsonParser();
        } else {
            config.parser = parser;
        }

        if (dialogListener == null) {
            // The default listener and notifier are created here and held only through a weak
            // reference, so nothing in the config keeps them reachable.
            config.dialogListener = new WeakReference<UpdateResultListener>(new ToastUpdateChecker(context));
        } else {
            config.dialogListener = new WeakReference<UpdateResultListener>(dialogListener);
        }

        if (notifier == null) {
            config.notifier = new WeakReference<ProgressDialogCallback>(new ApkUpdater(context));
        } else {
            config.notifier = new WeakReference<ProgressDialogCallback>(notifier);
        }

        // Left null when no client was given, and DownloadManager2 checks for that.
        if (httpClient != null) {
            config.httpClient = httpClient;
        }

        return config;
    }

    /**
     * Throws NullPointerException with the given name in its message when o is null, and returns
     * normally otherwise.
     */
    private static void assertIsNull(Object o, String name) {
        if (o == null) {
            throw new NullPointerException(name + "can't be null");
        }
    }

}
