/*
 * Maps pull-to-refresh to page 0 of the gold records and load-more to the next page.
 */
package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * 下拉刷新/上拉加载
 */
class UserGoldRecordRefreshListener implements OnRefreshListener {

    final UserGoldRecordActivity activity;

    UserGoldRecordRefreshListener(UserGoldRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadRecords(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // An empty list restarts at page 0. Otherwise the next page loads; for example, pageNo 2
        // loads page 3.
        if (activity.records.isEmpty()) {
            activity.loadRecords(0);
        } else {
            activity.loadRecords(activity.pageNo + 1);
        }
    }
}
