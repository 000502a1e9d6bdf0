/*
 * Holds one order with its row's edit and checked flags. Turning editing off clears checked, but
 * setChecked itself does not look at the edit flag.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.bean.order.OrderInfo;

/**
 * 订单项状态
 */
public final class OrderItemState {
    private boolean checked = false;
    private boolean editable = false;
    private OrderInfo order;

    public boolean isChecked() {
        return checked;
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        if (!this.editable) {
            this.checked = false;
        }
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    /**
     * Delegates to the order, so setOrder must have been called first. OrderItemCache uses this
     * value as its key.
     */
    public Integer getOrderId() {
        return order.getId();
    }


}
