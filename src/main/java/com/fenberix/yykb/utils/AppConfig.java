/*
 * Holds process-wide flags, one shared Gson instance and the last known balance as plain mutable
 * static fields.
 */
package com.fenberix.yykb.utils;

import com.google.gson.Gson;

public final class AppConfig {
    public static boolean isDebugMode = false;
    public static boolean isTestMode = false;
    public static boolean isNetworkChecked = false;
    public static Gson gson = new Gson();
    public static boolean isGuideShown = false;

    public static Integer balance = 0;
}
