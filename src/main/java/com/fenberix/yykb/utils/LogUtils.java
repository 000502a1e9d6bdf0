/*
 * Writes a debug log line only when YykbApplication.envType is at or below Log.DEBUG.
 */
package com.fenberix.yykb.utils;

import android.util.Log;

import com.fenberix.yykb.YykbApplication;

public class LogUtils {
    public static void logDebug(String tag, String msg) {
        if (YykbApplication.envType <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

}
