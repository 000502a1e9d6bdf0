/*
 * Null-tolerant string checks over TextUtils: null and "" both count as empty, and two nulls
 * compare equal.
 */
package com.rendalin.sdk.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
