/*
 * Gson target for the direct-buy message. The field initialisers supply defaults, so a message
 * without buyType is treated as add-to-cart ("1"), and one without goodsPropertyIds gets an empty
 * string.
 */
package com.fenberix.yykb.ui.h5.direct;

import com.google.gson.annotations.SerializedName;

class DirectBuyRequest {

	@SerializedName("goodsId")
	String goodsId;
	@SerializedName("goodsType")
	int goodsType;
	@SerializedName("buyCount")
	int buyCount;
	@SerializedName("deliveryPrice")
	int deliveryPrice;
	@SerializedName("currentPrice")
	int currentPrice;//商品价格
	@SerializedName("deliveryType")
	Integer deliveryType;//运费类型
	@SerializedName("needFullPrice")
	Integer needFullPrice;//需要满运费
	@SerializedName("goodsPropertyIds")
	String goodsPropertyIds = "";
	@SerializedName("buyType")
	String buyType = "1";

	public int getBuyCount() {
		return buyCount;
	}
	public int getGoodsType() {
		return goodsType;
	}
	public int getDeliveryPrice() {
		return deliveryPrice;
	}
	/**
	 * Parses the string id on every call, so a null or non-numeric goodsId throws
	 * NumberFormatException.
	 */
	public int getGoodsId() {
		return Integer.valueOf(goodsId);
	}
	public String getGoodsPropertyIds() {
		return goodsPropertyIds;
	}
	public int getCurrentPrice() {
		return currentPrice;
	}

	public Integer getDeliveryType() {
		return deliveryType;
	}

	public Integer getNeedFullPrice() {
		return needFullPrice;
	}
}
