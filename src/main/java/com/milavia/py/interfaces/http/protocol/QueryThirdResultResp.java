/*
 * Query reply holding merchant id, goods pay point, extra, result code and message. It declares
 * setters only.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 查询第三方支付结果的应答, 带上查询时的订单信息
 */
public class QueryThirdResultResp {

	private String merchantId;
	private String goodsPayPoint;
	private String extra;
	/**
	 * result is a boxed Long and is null until set.
	 */
	private Long result;
	private String msg;

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setGoodsPayPoint(String goodsPayPoint) {
		this.goodsPayPoint = goodsPayPoint;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
