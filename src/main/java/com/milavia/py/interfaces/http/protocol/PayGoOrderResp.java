/*
 * Order reply exposed through getters only: result, message, user order id, goods id, card type
 * and jsonObj.
 */
package com.milavia.py.interfaces.http.protocol;

/**
 * 下单应答: jsonObj 为 "类型|数据" (卡类型 43 之外经 PayDataCodec 加密)
 */
public class PayGoOrderResp {

	/**
	 * result is a boxed Long and is null when unset, so check for null before unboxing.
	 */
	private Long result;
	private String msg;
	private String userOrderId;
	private String goodsId;
	private String jsonObj;
	private String cardType;

	public Long getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getUserOrderId() {
		return userOrderId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getJsonObj() {
		return jsonObj;
	}

	public String getCardType() {
		return cardType;
	}
}
