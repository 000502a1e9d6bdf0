package com.milavia.py.interfaces.constant;

/**
 * 充值方式
 */
public class RechargeType {

	/**
	 * 微信支付
	 */
	public static final String TYPE_WEIXIN = "1";

	/**
	 * 支付宝支付
	 */
	public static final String TYPE_ALIPAY = "2";
	/**
	 * wap微信支付
	 */
	public static final String TYPE_WAP_WEIXIN = "3";

	/**
	 * 游戏卡和手机卡
	 */
	public static final String TYPE_GAME_AND_PHONE = "4";

}
