/*
 * Holds the settings for an update check and download. UpdateConfigBuilder.build in this package
 * fills it field by field, and other code reads it through getters. The result listener and the
 * progress notifier sit behind weak references, so their getters can return null once the referent
 * has been garbage collected. DownloadManager2 reads the notifier once and treats null as having
 * no progress listener.
 */
package com.obritor.update;

import android.content.Context;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

public class UpdateConfig {

    String apiUrl;
    String appId;
    String appName;
    String channelId;
    int versionCode;
    int updateType;
    String packageName;
    OkHttpClient httpClient;
    String deviceId;
    String extra;
    WeakReference<UpdateResultListener> dialogListener;
    boolean debug;
    boolean forceUpdate;

    ResponseParser parser;
    WeakReference<ProgressDialogCallback> notifier;

    /**
     * Package-private, so instances come only from code in this package, such as the builder.
     */
    UpdateConfig() {
    }

    public static UpdateConfigBuilder builder(Context context, String apiUrl,
                                              String appId, String channelId, String extra) {
        return new UpdateConfigBuilder(context, apiUrl, appId, channelId, extra);
    }

    public boolean getDebug() {
        return debug;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getExtra() {
        return extra;
    }

    public ResponseParser getParser() {
        return parser;
    }

    /**
     * Returns null once the weakly held listener has been collected, and the same holds for
     * getNotifier below.
     */
    public UpdateResultListener getDialogListener() {
        return dialogListener.get();
    }

    public ProgressDialogCallback getNotifier() {
        return notifier.get();
    }

    /**
     * Null unless a client was given to the builder, in which case DownloadManager2 starts from a
     * fresh OkHttp builder.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public String getAppName() {
        return appName;
    }
}
