/*
 * Read-only delivery details of an order: a client label, and a delivery start time kept as text.
 */
package com.fenberix.yykb.bean.order;

/**
 * The delivery of an order's goods.
 */
public class GoodsDelivery {
    private String clientLabel;
    private String startDeliveryTime;

    public String getClientLabel() {
        return clientLabel;
    }

    public String getStartDeliveryTime() {
        return startDeliveryTime;
    }
}
