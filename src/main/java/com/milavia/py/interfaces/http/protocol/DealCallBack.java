/*
 * Payment result holding a result code, a merchant id and a message. It declares setters only.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 支付结果: result 见 ThirdPayResultType
 */
public class DealCallBack {

	private int result;
	private String cpMerchantId;
	private String msg;

	public void setResult(int result) {
		this.result = result;
	}

	public void setCpMerchantId(String cpMerchantId) {
		this.cpMerchantId = cpMerchantId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
