/*
 * Read-only record of an amount, a channel and a creation time. With only getters and a default
 * constructor, nothing in this class sets the fields, so each getter returns null unless something
 * outside fills it.
 */
package com.fenberix.yykb.bean.user;

/**
 * One recharge or payment of a user.
 */
public class RechargeRecord {
    private Integer tranAmount;
    private Integer amountChannel;
    private Long createTime;

    public Integer getTranAmount() {
        return tranAmount;
    }

    public Integer getAmountChannel() {
        return amountChannel;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
