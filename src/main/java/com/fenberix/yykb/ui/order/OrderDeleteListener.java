/*
 * Turns a delete action on a single order row into a delete confirmation in OrderListFragment,
 * passing that one order id as a string; null items are ignored.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.stats.StatsReporter;

/**
 * 与 OrderListFragment 强耦合的 ItemDeleteListener
 */

class OrderDeleteListener implements ItemDeleteListener {
    final OrderListFragment owner;

    OrderDeleteListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete(OrderItemState item) {
        if (item != null) {
            StatsReporter.getInstance().reportAction(null, "505");
            owner.showDeleteConfirm(String.valueOf(item.getOrderId()));
        }
    }
}
