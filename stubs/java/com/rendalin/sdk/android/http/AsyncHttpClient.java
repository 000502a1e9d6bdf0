package com.rendalin.sdk.android.http;

/**
 * Stand-in: android-async-http's AsyncHttpClient under the package that the stats SDK relocated it
 * to; the served library (1.4.4) does the work.
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
}
