/*
 * Connects the pull-to-refresh list of CategoryDetailActivity to loadGoods: pulling down asks for
 * page 0, which replaces the list, and pulling up asks for pageIndex + 1, e.g. page 3 once page 2
 * has loaded.
 */
package com.fenberix.yykb.ui.category;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class CategoryDetailRefreshListener implements OnRefreshListener {
    private final CategoryDetailActivity activity;

    CategoryDetailRefreshListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadGoods(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadGoods(activity.pageIndex + 1);
    }
}
