package com.rendalin.sdk.common;

import android.content.Context;

/**
 * SDK 运行配置
 */
public class LogConfig {

    /**
     * Set by YvLogic at start-up.
     */
    public static Context context;

    /**
     * true: the report goes encrypted through the blocking client (AsyncHtppOnly).
     */
    public static boolean encryptOnly = false;
}
