/*
 * Request bean for fetching a user's detailed information. userId and tokenId identify the caller,
 * toUserId names the user being looked up, and each is bound by @KvField to a key equal to its
 * field name.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.SerializableBean;

/**
 *获取用户详细信息请求
 */
public class IndexReq extends SerializableBean {
	/**
	 * 用户id
	 */
	@KvField(key = "userId")
	private String userId;

	/**
	 * tokenId
	 */
	@KvField(key = "tokenId")
	private String tokenId;

	/**
	 * 被查询的用户id
	 */
	@KvField(key = "toUserId")
	private String toUserId;

	@Override
	public String toString() {
		return "IndexReq:{" + "userId:" + this.userId + "tokenId:"
				+ this.tokenId + "toUserId:" + this.toUserId + "}";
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
	 * 被查询的用户id
	 */
	public String getToUserId() {
		return this.toUserId;
	}

	/**
	 * toUserId is kept separate from userId, so the caller can ask about a user other than itself.
	 */
	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

}
