/*
 * Holds shared payment settings and codes for the rest of the code. It keeps fixed result codes,
 * app package names and log-level bounds, plus mutable static fields (context, app id, report map,
 * timers) that any class can read and overwrite at runtime.
 */
package com.milavia.py.interfaces.constant;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量类
 */
public class Constant {

	public static int LEVLE = 0;

	/**
	 * 是否加密
	 */
	public static final boolean isEncrypt = true;

	/**
	 * 支付成功返回码
	 */
	public static final Long RESULT_OK = 0L;
	/**
	 * 已订购返回码
	 */
	public static final Long HAS_BOUGHT = 29L;
	/**
	 * 支付失败返回码
	 */
	public static final Long RESULT_ERROR = 1L;

	/**
	 * Holds the same value as PAY_SDK_VERSION, but as a string; the two are separate fields, so
	 * changing one does not update the other.
	 */
	public static String PaySdkVersion = "104";

	public static String jarFileName = "dynamic_pay_sdk_1.0.99-201602251816.jar";

	/**
	 * 支付版本号
	 */
	public static int PAY_SDK_VERSION = 104;

	/**
	 * 本地签名串
	 */
	public static String LOCAL_SIGNATRUE_VALUE = "";

	/**
	 * Null until some caller assigns it, so readers must not assume a context is present.
	 */
	public static Context context;

	public static String SMS_CENTER = "";

	// 短信开启标签
	public static final String SMSDPAY = "SMS";
	// 第三方开启标签
	public static final String THIRDPAY = "THIRDPAY";

	/**
	 * 微信包名
	 */
	public static final String weixinPackge = "com.tencent.mm";
	/**
	 * 支付包包名
	 */
	public static final String alipayPackge = "com.eg.android.AlipayGphone";

	/**
	 * Null by default; code that reads it has to handle the unset case.
	 */
	public static String webDNS = null;

	
	/**
	 * A single process-wide map with string keys and values, shared by every class that touches
	 * it.
	 */
	public static Map<String,String> reportsMap = new HashMap<String,String>();
	
	/**
	 * 弹窗第一次支付选择 计时器
	 */
	public static int time = 10;
	
	/**
	 * 多次支付的时候 之间 间隔时间 单位毫秒
	 */
	public static int PayIntervalTime = 1000;
	
	/**
	 * ========================================== <br>
	 * logger输出控制 <br>
	 * 0-输出全部<>7-不输出
	 * ==========================================
	 */
	public static final int LOG_ALL = 0;
	/**
	 * With LOG_ALL this bounds the logger level range 0 to 7: 0 prints everything, 7 prints
	 * nothing.
	 */
	public static final int LOG_NONE = 7;

	/**
	 * Null until assigned.
	 */
	public static String appid;
}
