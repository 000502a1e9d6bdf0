package com.b.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Stand-in: android-async-http's AsyncHttpResponseHandler under the short name that the pay SDK
 * extends; the served library (1.4.4) does the work.
 */
public class f extends AsyncHttpResponseHandler {
}
