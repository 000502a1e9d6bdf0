package com.milavia.py.interfaces.logic;

/**
 * 支付 SDK 的开关
 */
public class MyPay {

	/**
	 * true: UpdateService shows its progress dialog while it asks for update info.
	 */
	public static boolean isCloseProgressDialog = false;
}
