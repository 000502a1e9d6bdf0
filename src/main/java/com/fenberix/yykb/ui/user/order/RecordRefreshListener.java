/*
 * Connects pull-to-refresh gestures to BaseRecordFragment paging. Pull-down reloads page 0, and
 * load-more asks for the page after fragment.page, which the subclass updates from each reply.
 */
package com.fenberix.yykb.ui.user.order;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class RecordRefreshListener implements OnRefreshListener {
    final BaseRecordFragment fragment;

    RecordRefreshListener(BaseRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        fragment.loadPage(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        fragment.loadPage(fragment.page + 1);
    }
}
