package com.milavia.py.interfaces.constant;

/** 
 * 充值之前订单的状态
 *
 *  //0 成功 1 失败 2 进行中 3 找不到订单号 4 发生错误
 */

public class OrderType {
	/**
	 * States are compared as strings, so "0" is not integer 0.
	 */
	public static final String SUCCESS_STATE = "0"; //成功
	public static final String FAIL_STATE = "1";  //失败
	public static final String DEALING_STATE = "2";//进行中
	public static final String MERCHANTID_NOT_EXIST_STATE = "3";//找不到订单号
	public static final String SYSTEM_ERROR_STATE = "4";//发生错误
}
