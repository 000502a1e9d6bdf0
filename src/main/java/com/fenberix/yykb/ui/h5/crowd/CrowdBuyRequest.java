/*
 * Gson target for the crowd-buy message from the page: string ids are parsed to int when read, and
 * the goods name is URL-decoded when read.
 */
package com.fenberix.yykb.ui.h5.crowd;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class CrowdBuyRequest {

    public final static int GOODS_TYPE_DELIVERY = 1;
    public final static int GOODS_TYPE_RECHARGE = 2;

    @SerializedName("goodsId")
    String goodsId;
    @SerializedName("crowdGoodsId")
    String crowdGoodsId;
    @SerializedName("goodsPrice")
    int goodsPrice;
    @SerializedName("goodsType")
    int goodsType;
    @SerializedName("goodsPropertyIds")
    String goodsPropertyIds;
    @SerializedName("buyCount")
    int buyCount;
    @SerializedName("buyType")
    String buyType;
    @SerializedName("deliveryPrice")
    int deliveryPrice;//运费
    @SerializedName("deliveryType")
    Integer deliveryType;//运费类型
    @SerializedName("needFullPrice")
    Integer needFullPrice;//需要满运费
    @SerializedName("goodsName")
    String goodsName;

    /**
     * Parses the string id on every call, so a null or non-numeric goodsId throws
     * NumberFormatException; getCrowdGoodsId below behaves the same way.
     */
    public int getGoodsId() {
        return Integer.valueOf(goodsId);
    }

    public int getCrowdGoodsId() {
        return Integer.valueOf(crowdGoodsId);
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getGoodsPropertyIds() {
        return goodsPropertyIds;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getDeliveryPrice() {
        return deliveryPrice;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public Integer getNeedFullPrice() {
        return needFullPrice;
    }

    /**
     * Called by the bridge right after parsing to overwrite the page's goods type with the order
     * buy type (3 or 4), so every later getGoodsType call returns the mapped value.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns "" when the page sent no name; otherwise it decodes form-URL encoding as UTF-8, so
     * "Milk+Tea%21" becomes "Milk Tea!".
     */
    public String getGoodsName() {
        String gname = "";
        if (goodsName == null) {
            return gname;
        }
        try {
            gname = URLDecoder.decode(goodsName, "utf-8");
        }catch (UnsupportedEncodingException e){
            // utf-8 is always supported; keep the empty name
        }
        return gname;
    }
}
