/*
 * Pull-to-refresh handler for the main screen: a pull reloads the balance, page 0 of the home list
 * and the reveal goods, and reschedules the marquee refresh when a marquee controller exists.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

/**
 * 主界面下拉刷新Listener
 */
class MainPullRefreshListener implements OnRefreshListener {
    final MainActivity activity;

    MainPullRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadBalance();
        activity.loadHomePage(0);
        activity.loadRevealGoods();
        if(activity.marqueeController != null){
            activity.marqueeController.scheduleRefresh();
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Asks for the page after pageCount. For example, pageCount 3 requests page 4. pageCount
        // itself is not changed here.
        activity.loadHomePage(activity.pageCount + 1);
    }
}
