/*
 * Renders a throwable's stack trace as text; a null throwable gives an empty string.
 */
package com.rendalin.sdk.util;

import android.util.Log;

public class ThrowableUtil {

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
