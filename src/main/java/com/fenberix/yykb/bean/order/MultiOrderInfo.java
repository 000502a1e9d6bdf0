/*
 * Read-only summary of an unpaid order: its transaction id, the first goods' name and image for
 * display, and the total goods count and price.
 */
package com.fenberix.yykb.bean.order;

/**
 * An unpaid order of one or more goods.
 */
public class MultiOrderInfo {
    private String transactionId;
    private String firstGoodsName;
    private String firstImageUrl;
    private Integer goodsTotalCount;
    /**
     * An Integer, so a price missing from the data reads as null.
     */
    private Integer goodsTotalPrice;

    public String getTransactionId() {
        return transactionId;
    }

    public String getFirstGoodsName() {
        return firstGoodsName;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    public Integer getGoodsTotalCount() {
        return goodsTotalCount;
    }

    public Integer getGoodsTotalPrice() {
        return goodsTotalPrice;
    }
}
