/*
 * HttpRequest logs every response body through here; the static flag starts false.
 */
package com.fenberix.yykb.http.core;

import android.util.Log;

/**
 * 网络层日志，enabled 为 false 时不输出
 */
public class HttpLogger {

    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) {
            Log.d("HttpLogger", msg);
        }
    }
}
