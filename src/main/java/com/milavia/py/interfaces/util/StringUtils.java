/*
 * Null-tolerant string checks that delegate to Android's TextUtils: null and "" both count as
 * empty, and two nulls compare equal.
 */
package com.milavia.py.interfaces.util;

import android.text.TextUtils;

public class StringUtils {

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public static boolean isNotEmpty(String text) {
		return !TextUtils.isEmpty(text);
	}

	public static boolean equals(String a, String b) {
		return TextUtils.equals(a, b);
	}
}
