package com.fenberix.yykb.pay;

/**
 * One way of paying shown on the recharge screen: its icon and its pay way code.
 */
public class PayItem {
    private int iconResId;
    private int payWay;

    public PayItem(int iconResId, int payWay) {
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
