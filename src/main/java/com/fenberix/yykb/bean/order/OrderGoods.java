/*
 * Read-only description of one goods in a paid order: its ids, name, image, price, delivery price,
 * quantity and chosen properties.
 */
package com.fenberix.yykb.bean.order;

import java.util.List;

/**
 * One goods of a paid order.
 */
public class OrderGoods {
    private String transactionId;
    /**
     * goodsId and goodsType are strings here, while the shelf and crowd ids are Integers.
     */
    private String goodsId;
    private String goodsType;
    private Integer shelfGoodsId;
    private Integer crowdGoodsId;
    private String goodsName;
    private String imageUrl;
    private Integer goodsPrice;
    private Integer deliveryPrice;
    /**
     * Quantity is kept as a string, not a number, so callers must parse it before doing
     * arithmetic.
     */
    private String buyCount;
    /**
     * The elements are GoodsProperty from this package (a label plus a property name), not the
     * direct package's class of the same name. The list is null if it was never filled.
     */
    private List<GoodsProperty> goodsPropertyList;

    public String getTransactionId() {
        return transactionId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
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

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public List<GoodsProperty> getGoodsPropertyList() {
        return goodsPropertyList;
    }
}
