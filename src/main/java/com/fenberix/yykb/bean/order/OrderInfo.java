/*
 * Summary of one order: a numeric id and a transaction id, the first goods' name and image, and
 * the total count and price.
 */
package com.fenberix.yykb.bean.order;

/**
 * An order of one or more goods.
 */
public class OrderInfo {
    private Integer id;
    private String transactionId;
    private String firstGoodsName;
    private String firstImageUrl;
    private Integer goodsTotalCount;
    private Integer goodsTotalPrice;

    public Integer getId() {
        return id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getFirstGoodsName() {
        return firstGoodsName;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    /**
     * The only mutable field, so the image URL can be replaced after loading while everything else
     * stays as filled in.
     */
    public void setFirstImageUrl(String firstImageUrl) {
        this.firstImageUrl = firstImageUrl;
    }

    public Integer getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public Integer getGoodsTotalPrice() {
        return goodsTotalPrice;
    }
}
