package com.fenberix.yykb.bean.pay;

/**
 * Whether one way of paying is available.
 */
public class PayConfigItem {
    private Integer payType;
    private Integer isAvailable;

    public Integer getPayType() {
        return payType;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }
}
