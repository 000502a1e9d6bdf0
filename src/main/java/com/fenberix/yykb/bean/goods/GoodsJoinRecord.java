package com.fenberix.yykb.bean.goods;

/**
 * One of the numbers that a user bought for a goods phase.
 */
public class GoodsJoinRecord {
    private String buyNumber;

    public String getBuyNumber() {
        return buyNumber;
    }
}
