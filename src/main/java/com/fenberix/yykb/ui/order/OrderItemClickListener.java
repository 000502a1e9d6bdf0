/*
 * Forwards a click on an order row to OrderListFragment.requestOrderDetail with the order's
 * transaction id and record id; the fragment loads the detail and then opens it.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.bean.order.OrderInfo;

/**
 * 与 OrderListFragment 强耦合的 ItemClickListener，
 * 用于接收订单列表中订单项的点击事件，主要是用于请求与显示订单详情
 */
class OrderItemClickListener implements ItemClickListener {
    final OrderListFragment owner;

    OrderItemClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(OrderInfo orderInfo) {
        owner.requestOrderDetail(orderInfo.getTransactionId(), orderInfo.getId());
    }
}
