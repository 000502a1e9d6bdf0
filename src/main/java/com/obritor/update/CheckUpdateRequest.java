/*
 * Sends the update query. createCall takes the result listener and download notifier from the
 * config, builds a fresh OkHttp client with 10-second connect and read timeouts, posts the config
 * as a form to the API URL and enqueues the request. The reply arrives on an OkHttp background
 * thread in UpdateResponseCallback, which reads this object's listener, logger and settings at the
 * moment it fires. getConfig lets the listener reach the same config, for example to build the
 * downloader.
 */
package com.obritor.update;

import android.text.TextUtils;

import com.obritor.update.ui2.UpdateLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class CheckUpdateRequest implements UpdateRequester {

    private Call call = null;
    final UpdateConfig settings;
    UpdateResultListener listener;
    ProgressDialogCallback notifier;
    UpdateLogger logHelper;

    private CheckUpdateRequest(UpdateConfig settings) {
        this.settings = settings;
        this.logHelper = new UpdateLogger(settings);
    }

    /**
     * The constructor is private, so instances come from here, each with its own logger bound to
     * the given config.
     */
    public static UpdateRequester create(UpdateConfig config) {
        return new CheckUpdateRequest(config);
    }

    /***
     * 每次调用都会创建一个新的Call实例
     */
    @Override
    public Call createCall() {
        if (call != null) {
            call.cancel();
        }

        // Read again on every call, so a listener set on the config later is picked up. The
        // response callback reads this field only when the reply lands, so a newer call also
        // changes where an older in-flight reply goes.
        this.listener = settings.getDialogListener();
        // The config holds the download's notifier weakly too: held here, it outlives a GC while
        // the query runs, and the download that its result starts still shows progress and installs.
        this.notifier = settings.getNotifier();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();

        RequestBody requestBody = buildFormBody(this.settings);
        Request request = new Request.Builder()
                .url(settings.getApiUrl())
                .post(requestBody)
                .build();
        Call newCall = client.newCall(request);
        // enqueue returns at once and the result is delivered later, off the main thread, which is
        // why UpdateChecker posts its dialog to the main looper.
        newCall.enqueue(new UpdateResponseCallback(this));
        return newCall;
    }

    @Override
    public UpdateConfig getConfig() {
        return this.settings;
    }

    /**
     * Numeric values are sent as decimal strings, e.g. a version code of 42 becomes appVersion=42.
     */
    private static RequestBody buildFormBody(UpdateConfig config) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("appId", config.getAppId());
        String extra = config.getExtra();
        // uuid is added only when extra is neither null nor empty, so the form then has no uuid
        // field at all.
        if (!TextUtils.isEmpty(extra)) {
            builder.add("uuid", extra);
        }

        builder.add("channelId", config.getChannelId());
        builder.add("appVersion", String.valueOf(config.getVersionCode()));
        builder.add("osType", String.valueOf(config.getUpdateType()));
        builder.add("packageName", config.getPackageName());
        return builder.build();
    }
}
