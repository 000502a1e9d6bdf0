/*
 * Pull-to-refresh callbacks for RevealFragment: a refresh reloads from page 0 and a load-more asks
 * for the page after owner.pageIndex, so paging state stays in the fragment.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class PullRefreshListener2 implements OnRefreshListener {
    final RevealFragment owner;

    PullRefreshListener2(RevealFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        owner.loadPage(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // With pageIndex 2, for example, this requests page 3.
        owner.loadPage(owner.pageIndex + 1);
    }
}
