package com.milavia.py.interfaces.constant;

/**
 * 背景图片种类
 */
public class ThemeType {
	
	/**
	 * 确认按钮背景
	 */
	public static final String typeSure = "0";
	
	/**
	 * 领取礼包背景
	 */
	public static final String typeGet ="1";
}
