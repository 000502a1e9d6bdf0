/*
 * Request bean for bank card information. It holds the caller's userId and tokenId plus an
 * optional toUserId for looking up a relative's card, and each field is bound through @KvField to
 * a key equal to its name.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.SerializableBean;

/**
 *银行卡信息请求
 */
public class CardReq extends SerializableBean {
	  /**
     *	用户id
     */
	@KvField(key = "userId")
	private String userId;
	 /**
     *	tokenId
     */
	@KvField(key = "tokenId")
	private String tokenId;
	/**
	 * 亲友id,需要查询他人银行卡时需要传
	 */
	@KvField(key = "toUserId")
	private String toUserId;


	@Override
	public String toString() {
		// Fields are joined with | separators, and unset ones print as null.
		return "CardReq:{" + "userId:" + this.userId + "|" + "tokenId:"
				+ this.tokenId + "|" + "toUserId:" + this.toUserId + "}";
	}

	/**
	 * 用户id
	 */
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * tokenId
	 */
	public String getTokenId() {
		return this.tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	/**
	 * 亲友id,需要查询他人银行卡时需要传
	 */
	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}
}
