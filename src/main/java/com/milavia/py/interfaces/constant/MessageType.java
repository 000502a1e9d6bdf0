/*
 * Integer what-codes for Handler messages that report interface responses and background-download
 * outcomes. Values run 1 to 9, each used once, so a switch on msg.what can tell them apart.
 */
package com.milavia.py.interfaces.constant;

/**
 * handle信息常量表
 * 
 */
public class MessageType {


	/**
	 * 获取库存接口调用
	 */
	public static final int GET_STRAGE_RESP = 1;
	/**
	 * 短信上报接口调用
	 */
	public static final int SMS_REPROT_RESP = 2;

	/**
	 * 下载对话框背景
	 */
	public static final int DOWNLOAD_DIALOG_BG_SUCCESS = 3;

	/**
	 * Failure counterpart of DOWNLOAD_DIALOG_BG_SUCCESS.
	 */
	public static final int DOWNLOAD_DIALOG_BG_FAIL = 4;

	/**
	 * 下载支付按钮背景
	 */
	public static final int DOWNLOAD_BTN_BG_SUCCESS = 5;

	/**
	 * Failure counterpart of DOWNLOAD_BTN_BG_SUCCESS.
	 */
	public static final int DOWNLOAD_BTN_BG_FAIL = 6;

	/**
	 * 支付失败上报接口调用
	 */
	public static final int PAYERROR_REPROT_RESP = 7;

	/**
	 * 发送获取第三方支付方式回调 先调用接口 然后回应回来
	 */
	public static final int GET_SUPPORT_THIRDPAY_RESP = 9;
	
	/**
	 * 发送获取第三方订单回应回来
	 */
	public static final int GET_RECHARGEORDER_RESP = 8;
}
