/*
 * Forwards a detail tap on an order row to the fragment's presenter, reading the presenter field
 * at tap time, so the fragment's onCreate must have run first.
 */
package com.fenberix.yykb.ui.user.order;

import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.ui.user.order2.DetailListener;

class OrderClickBridge implements DetailListener {

    final ReceiveOrderFragment fragment;

    OrderClickBridge(ReceiveOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailSelected(OrderGoods item) {
        fragment.orderPresenter.queryDetail(item);
    }
}
