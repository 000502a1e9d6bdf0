/*
 * Static shortcuts to the application's Resources, reached through YykbApplication.instance, for
 * code that holds no Context.
 */
package com.fenberix.yykb.utils;

import android.content.Context;
import android.content.res.Resources;

import com.fenberix.yykb.YykbApplication;

public class AppResources {
    /**
     * If YykbApplication.instance is still null, this returns null and every helper below throws.
     */
    public static Context getAppContext() {
        return YykbApplication.instance;
    }

    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static String getString2(int resId, Object... formatArgs) {
        return getResources2().getString(resId, formatArgs);
    }

    public static String[] getStringArray2(int resId) {
        return getResources2().getStringArray(resId);
    }

    public static int getColor2(int resId) {
        return getResources2().getColor(resId);
    }
}
