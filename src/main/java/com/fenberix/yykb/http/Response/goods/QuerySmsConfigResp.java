/*
 * Response carrying one SmsConfig object for the SMS configuration query, over BaseResp.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;

/**
 * 查询短信配置
 *
 */
public class QuerySmsConfigResp extends BaseResp {
	/** 短信配置 **/
	private SmsConfig smsConfig;

	public SmsConfig getSmsConfig() {
		return smsConfig;
	}

	public void setSmsConfig(SmsConfig smsConfig) {
		this.smsConfig = smsConfig;
	}
	
	@Override
	public String toString() {
		// Prints only smsConfig through its own toString, or smsConfig=null when unset.
		final StringBuilder sb = new StringBuilder("QuerySmsConfigResp{");
		sb.append("smsConfig=").append(smsConfig);
		sb.append('}');
		return sb.toString();
	}
}
