/*
 * Reports whether external storage is mounted with read and write access.
 */
package com.milavia.py.interfaces.util;

import android.os.Environment;

public class SDCardUtils {

	public static boolean isExistSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
