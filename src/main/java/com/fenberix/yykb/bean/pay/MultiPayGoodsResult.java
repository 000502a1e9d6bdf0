/*
 * Read-only result for one goods after an order is paid: its goods, shelf and crowd ids, type,
 * name, image and the amount charged.
 */
package com.fenberix.yykb.bean.pay;

/**
 * The payment result of one goods of an order.
 */
public class MultiPayGoodsResult {
    private Integer goodsId;
    private Integer goodsType;
    private Integer shelfGoodsId;
    private Integer crowdGoodsId;
    private String goodsName;
    private String imageUrl;
    /**
     * An Integer amount, which is null if absent from the data. Its unit is not fixed here.
     */
    private Integer tranAmount;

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

    public Integer getTranAmount() {
        return tranAmount;
    }
}
