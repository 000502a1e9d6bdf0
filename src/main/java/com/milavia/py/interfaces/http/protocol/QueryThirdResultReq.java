/*
 * Request for a payment result query, filled field by field through setters: app id, imei, pay
 * point, three ext fields, merchant id and extra.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 查询第三方支付结果 (query/thirdPayResult) 的请求
 */
public class QueryThirdResultReq {

	private String appId;
	private String imei;
	private String appPaypoint;
	private String ext1;
	private String ext2;
	private String ext3;
	/**
	 * Spelled cpmerchantId here but cpMerchantId in DealCallBack. The two are separate fields.
	 */
	private String cpmerchantId;
	private String extra;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setAppPaypoint(String appPaypoint) {
		this.appPaypoint = appPaypoint;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public void setCpmerchantId(String cpmerchantId) {
		this.cpmerchantId = cpmerchantId;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
