/*
 * Thin wrappers over android.util.Log at debug, warning and error levels, each taking a tag and a
 * message.
 */
package com.rendalin.sdk.util;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
