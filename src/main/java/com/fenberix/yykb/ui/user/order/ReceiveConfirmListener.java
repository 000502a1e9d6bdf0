/*
 * Forwards a row's confirm to the owning NoReceiveOrderFragment's presenter, which shows the
 * confirm dialog for that OrderGoods.
 */
package com.fenberix.yykb.ui.user.order;

import com.fenberix.yykb.bean.order.OrderGoods;
import com.fenberix.yykb.ui.user.order2.ConfirmListener;

class ReceiveConfirmListener implements ConfirmListener {
    final NoReceiveOrderFragment owner;

    ReceiveConfirmListener(NoReceiveOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirmed(OrderGoods goods) {
        owner.presenter.showConfirmDialog(goods);
    }
}
