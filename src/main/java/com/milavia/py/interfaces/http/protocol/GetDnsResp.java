/*
 * Reply holding a numeric result code and a message. It declares setters only.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 取支付地址 (thirdpay/getUrl) 的应答
 */
public class GetDnsResp {

	private Long result;
	private String msg;

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
