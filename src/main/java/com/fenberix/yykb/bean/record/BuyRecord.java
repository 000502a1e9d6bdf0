/*
 * One goods a user bought, with its ids, name, image, prices, quantity, status codes, remaining
 * days and chosen cart properties. The image, price, delivery price and count can be changed; the
 * rest are only read. isCrowd sorts records by goods type.
 */
package com.fenberix.yykb.bean.record;

import com.fenberix.yykb.bean.cart.CartProperty;

import java.util.List;

/**
 * One goods that a user bought.
 */
public class BuyRecord {
    private Integer goodsId;
    private Integer goodsType;
    private Integer shelfGoodsId;
    private Integer crowdGoodsId;
    private String goodsName;
    private String imageUrl;
    private Integer goodsPrice;
    private Integer deliveryPrice;
    private Integer buyCount;
    private Integer status;
    private Integer crowdStatus;
    private Integer remainDays;
    /**
     * Uses CartProperty from the cart package, not either GoodsProperty class.
     */
    private List<CartProperty> propertyList;

    public Integer getGoodsId() {
        return goodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public Integer getCrowdGoodsId() {
        return crowdGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(Integer deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getCrowdStatus() {
        return crowdStatus;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public List<CartProperty> getPropertyList() {
        return propertyList;
    }

    /** Goods types 3 and 4 are crowd-funding goods. */
    public boolean isCrowd() {
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws NullPointerException. For example, 4 gives true, 2 gives false, and null
        // gives false.
        return goodsType != null && (goodsType == 3 || goodsType == 4);
    }
}
