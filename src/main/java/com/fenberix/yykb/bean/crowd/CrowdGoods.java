/*
 * Data of a supported crowd goods: its id, name and picture, the price and delivery price, the buy
 * count, the days remaining, a status, and the chosen properties, which reuse the order package's
 * GoodsProperty. Each field is boxed or a reference, so any of them may be null if it was never
 * filled.
 */
package com.fenberix.yykb.bean.crowd;

import com.fenberix.yykb.bean.order.GoodsProperty;

import java.util.List;

/**
 * A crowd-funding goods that the user supported.
 */
public class CrowdGoods {
    private Integer crowdGoodsId;
    private String goodsName;
    private String imageUrl;
    private Integer goodsPrice;
    private Integer deliveryPrice;
    private Integer buyCount;
    private Integer remainDays;
    private Integer status;
    private List<GoodsProperty> propertyList;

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

    public Integer getBuyCount() {
        return buyCount;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The only setter in this class, so status is the one value that can be changed in place
     * without rebuilding the bean.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<GoodsProperty> getPropertyList() {
        return propertyList;
    }
}
