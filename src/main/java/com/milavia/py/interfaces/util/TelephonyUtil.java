/*
 * Gathers the app's identifiers and the device's maker, model, telephony and Wi-Fi identifiers.
 * Most lookups catch their exceptions and return null, so a caller must accept null for those
 * fields; getAppName catches nothing.
 */
package com.milavia.py.interfaces.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.milavia.py.interfaces.constant.Constant;

/**
 * 应用与设备信息; 读不到的项为 null
 */
public class TelephonyUtil {

	/**
	 * This and getPaySDkAppId both return the same Constant.appid value.
	 */
	public static String getAppId() {
		return Constant.appid;
	}

	public static String getPaySDkAppId() {
		return Constant.appid;
	}

	/**
	 * The manifest meta-data "channel_id"; numeric values are stored as numbers, hence toString.
	 */
	public static String getPayChannelId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// If the manifest has no meta-data bundle or no channel_id entry, a null is
			// dereferenced here and the catch returns null.
			return info.metaData.get("channel_id").toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static int getPaySdkVersionCode() {
		return Constant.PAY_SDK_VERSION;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getTelephonyModel() {
		return Build.MODEL;
	}

	public static String getImei(Context context) {
		try {
			// getDeviceId throws SecurityException without the phone-state permission, and a null
			// service throws NullPointerException; either becomes null.
			return telephony(context).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getImsi(Context context) {
		try {
			return telephony(context).getSubscriberId();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getPhoneNum(Context context) {
		try {
			return telephony(context).getLine1Number();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getMac(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// A missing Wi-Fi service or missing connection info throws NullPointerException,
			// which the catch turns into null.
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isInstalledPackage(Context context, String packageName) {
		try {
			// The returned info is discarded: only whether the lookup throws matters, so an
			// uninstalled package gives false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * A null service is not checked here; the callers' calls then throw, and the callers catch it.
	 */
	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
