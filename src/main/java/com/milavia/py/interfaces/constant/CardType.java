package com.milavia.py.interfaces.constant;

/**
 * 卡类类型
 */
public class CardType {
	/**
	 * 移动卡
	 */
	public static final int TYPE_PHONE_CARD_MOBILE = 10;
	/**
	 * 联通卡
	 */
	public static final int TYPE_PHONE_CARD_UNICOM = 11;
	/**
	 * 电信卡
	 */
	public static final int TYPE_PHONE_CARD_TELECOM = 12;
	/**
	 * 盛大游戏卡
	 */
	public static final int TYPE_GAME_CARD_SHENGDA = 13;
	/**
	 * 征途游戏卡
	 */
	public static final int TYPE_GAME_CARD_ZHENGTU = 14;
	/**
	 * 骏网一卡通
	 */
	public static final int TYPE_GAME_CARD_JUNWANG = 15;
	/**
	 * Q币卡
	 */
	public static final int TYPE_GAME_CARD_QB = 16;
	/**
	 * 支付宝卡
	 */
	public static final int TYPE_ALIPAY = 17;

	/**
	 * h5微信
	 */
	public static final int TYPE_WEB_WX = 43;
	/**
	 * sdk微信支付
	 */
	public static final int TYPE_WX = 42;
	/**
	 * h5支付宝支付
	 */
	public static final int TYPE_WEB_ALIPAY = 26;
	/**
	 * h5银行卡
	 */
	public static final int TYPE_WEB_BANK_CARD = 27;
}
