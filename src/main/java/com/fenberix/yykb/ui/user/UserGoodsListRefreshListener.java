/*
 * Maps pull-to-refresh to page 0 of the prize list and load-more to the next page.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * 下拉刷新/上拉加载
 */
class UserGoodsListRefreshListener implements OnRefreshListener {

    final UserGoodsListActivity activity;

    UserGoodsListRefreshListener(UserGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadPage(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // An empty prizes list restarts at page 0. Otherwise the next page loads; for example,
        // pageNo 4 loads page 5.
        if (activity.prizes.isEmpty()) {
            activity.loadPage(0);
        } else {
            activity.loadPage(activity.pageNo + 1);
        }
    }
}
