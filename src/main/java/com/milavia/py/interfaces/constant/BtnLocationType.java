package com.milavia.py.interfaces.constant;

/**
 * 按钮显示的位置
 */
public class BtnLocationType {
	/**
	 * 底部居中
	 */
	public static final String BOTTOM_CENTER = "1";
	/**
	 * 底部居右
	 */
	public static final String BOTTOM_RIGHT = "2";
}
