package com.fenberix.yykb.ui.pay;

/**
 * 支付结果回调
 */
public interface PayResultCallback {
	
	/**
	 * 支付结果回调方法
	 * @param data 返回支付结果
	 */
	public void onPayResultCallback(Object data);
	
}
