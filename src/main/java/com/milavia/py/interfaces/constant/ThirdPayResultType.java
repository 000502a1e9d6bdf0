package com.milavia.py.interfaces.constant;

/**
 * 第三方支付回调结果
 */
public class ThirdPayResultType {
	
	/**成功*/
	public static final int SUCCESS = 0;
	
	/**失败*/
	public static final int PAY_FAIL = 1;
	
	/**取消*/
	public static final int PAY_CANCEL = 2;
	
	/**错误数据*/
	public static final int PAY_ERROR_DATA = 3;
	
	/**服务器没有回应*/
	public static final int PAY_SERVER_NO_RESULT = 4;
	
	/**没有微信客户端*/
	public static final int PAY_NO_WX_CLIENT = 5;
	
	
}
