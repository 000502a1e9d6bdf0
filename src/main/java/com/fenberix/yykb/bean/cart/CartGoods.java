/*
 * Data of one cart line: the line id, the goods, shelf and crowd ids, the name and picture, the
 * price and delivery price, the delivery type and needFullPrice, the buy and total counts, the
 * days remaining and the chosen properties. Only the picture URL, the price and the delivery price
 * have setters, so only those three can be changed after the bean is filled.
 */
package com.fenberix.yykb.bean.cart;

import java.util.List;

/**
 * One line of the shopping cart.
 */
public class CartGoods {
    private Integer id;
    private Integer goodsId;
    private Integer goodsType;
    private Integer shelfGoodsId;
    private Integer crowdGoodsId;
    private String goodsName;
    private String imageUrl;
    /**
     * Boxed, so a missing price stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer goodsPrice;
    private Integer deliveryPrice;
    private Integer deliveryType;
    private Integer needFullPrice;
    private Integer buyCount;
    private Integer totalCount;
    private Integer remainDays;
    /**
     * The chosen properties as CartProperty label and name pairs; the field is null when it was
     * never filled.
     */
    private List<CartProperty> propertyList;

    public Integer getId() {
        return id;
    }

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

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public Integer getNeedFullPrice() {
        return needFullPrice;
    }

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public List<CartProperty> getPropertyList() {
        return propertyList;
    }
}
