package com.rendalin.sdk.android.http;

/**
 * Stand-in: android-async-http's AsyncHttpResponseHandler under the package that the stats SDK
 * relocated it to; the served library (1.4.4) does the work.
 */
public class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
