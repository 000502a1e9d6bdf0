/*
 * Holds agentId, transactionId and token as three string getters, with no setters or constructor.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 微信支付 (汇付宝插件) 的下单数据
 */
public class WeiXinCallBackObj {

	private String agentId;
	private String transactionId;
	private String token;

	public String getAgentId() {
		return agentId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getToken() {
		return token;
	}
}
