package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

/**
 * Stand-in: android-async-http's AsyncHttpClient under the short names that the pay SDK calls;
 * hands on to the served library (1.4.4).
 */
public class a_2 extends AsyncHttpClient {

    public void a(int maxConnections) {
        setMaxConnections(maxConnections);
    }

    public void a(int retries, int timeout) {
        setMaxRetriesAndTimeout(retries, timeout);
    }

    public void a(Context context, String url, Header[] headers, HttpEntity entity, String contentType, f handler) {
        post(context, url, headers, entity, contentType, handler);
    }

    public void a(Context context, String url, f handler) {
        get(context, url, handler);
    }
}
