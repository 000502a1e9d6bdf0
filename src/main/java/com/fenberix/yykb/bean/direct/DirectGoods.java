/*
 * Data of one directly sold goods: its id, name, picture and label, the current and total price,
 * the delivery price and type, needFullPrice, the sold and stock counts, and a status. Only the
 * current price, the delivery price and the sold count have setters, so only those three can be
 * changed in place after the bean is filled; the rest are read-only.
 */
package com.fenberix.yykb.bean.direct;

/**
 * A goods sold directly at a fixed price.
 */
public class DirectGoods {
    private Integer id;
    private String goodsName;
    private String imageUrl;
    private String label;
    private Integer currentPrice;
    private Integer totalPrice;
    private Integer deliveryPrice;
    private Integer deliveryType;
    private Integer needFullPrice;
    private Integer soldCount;
    private Integer stockCount;
    private Integer status;

    public Integer getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Takes a boxed value, so null may be stored, and getCurrentPrice then returns null.
     */
    public void setCurrentPrice(Integer currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Integer getTotalPrice() {
        return totalPrice;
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

    public Integer getSoldCount() {
        return soldCount;
    }

    /**
     * A null here makes getSoldCount return null, and unboxing that value throws
     * NullPointerException.
     */
    public void setSoldCount(Integer soldCount) {
        this.soldCount = soldCount;
    }

    public Integer getStockCount() {
        return stockCount;
    }

    public Integer getStatus() {
        return status;
    }
}
