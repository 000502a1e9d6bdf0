/*
 * Connects pull-to-refresh gestures to a GoodsFragment. Pulling down reloads the balance and page
 * 0, and pulling up requests the page after pageNo; pageNo itself is not changed here.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class PullRefreshListener implements OnRefreshListener {
    final GoodsFragment home;

    PullRefreshListener(GoodsFragment home) {
        this.home = home;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        home.loadBalance();
        home.loadGoods(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        home.loadGoods(home.pageNo + 1);
    }
}
