/*
 * Shows short toasts from either a message string or a string resource id.
 */
package com.fenberix.yykb.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenberix.yykb.http.core.StringUtils;

/**
 * Toast 工具类
 */

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        // Messages that StringUtils.isEmpty rejects show no toast.
        if (!StringUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delegates to showToastResId, where the int is boxed to Integer and then unboxed again for
     * Toast.makeText's resource overload.
     */
    public static void showToast(Context context, int msgResId) {
        showToastResId(context, msgResId);
    }

    public static void showToastResId(Context context, Integer msgResId) {
        Toast.makeText(context, msgResId, Toast.LENGTH_SHORT).show();

    }
}
