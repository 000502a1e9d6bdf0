package com.fenberix.yykb.pay;

/**
 * 一种充值方式：图标和支付方式编号（22 支付宝，30 微信）
 */
public class PayWayItem {

    private final int iconResId;
    private final int payWay;

    public PayWayItem(int iconResId, int payWay) {
        this.iconResId = iconResId;
        this.payWay = payWay;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPayWay() {
        return payWay;
    }
}
