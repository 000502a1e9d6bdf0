/*
 * Connects the pull gestures on OrderListFragment's list to its paging. A pull-down reloads page
 * 0, and a pull-up asks for the page after owner.currentPage, for example page 2 when currentPage
 * is 1.
 */
package com.fenberix.yykb.ui.order;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * 与 OrderListFragment 强耦合的 OnRefreshListener
 */

class OrderRefreshListener implements OnRefreshListener {
    final OrderListFragment owner;

    OrderRefreshListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        owner.requestOrders(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        owner.requestOrders(owner.currentPage + 1);
    }
}
