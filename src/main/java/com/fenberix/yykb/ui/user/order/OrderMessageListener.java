/*
 * Forwards an order row click to the owning BaseOrderFragment's messagePresenter, which shows the
 * message dialog for that OrderGoods.
 */
package com.fenberix.yykb.ui.user.order;

import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.ui.user.order2.OrderClickListener;

class OrderMessageListener implements OrderClickListener {

    final BaseOrderFragment owner;

    OrderMessageListener(BaseOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOrderClick(OrderGoods goods) {
        owner.messagePresenter.showMessageDialog(goods);
    }
}
