/*
 * Each method logs only when Constant.LEVLE is at or below that method's android.util.Log level.
 */
package com.milavia.py.interfaces.util;

import android.util.Log;

import com.milavia.py.interfaces.constant.Constant;

/**
 * 日志输出: Constant.LEVLE 以下的级别不输出 (LOG_ALL 全部输出, LOG_NONE 不输出)
 */
public class LoggerUtil {

	public static void v(String tag, String msg) {
		if (Constant.LEVLE <= Log.VERBOSE) {
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg) {
		// For example, LEVLE = Log.DEBUG (3) prints d and e but skips v, since 3 <= 2 is false.
		if (Constant.LEVLE <= Log.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (Constant.LEVLE <= Log.ERROR) {
			Log.e(tag, msg);
		}
	}
}
