/*
 * Connects the pull-to-refresh layout of the goods image detail screen to the activity. A
 * pull-down reloads its data through loadData, while load-more gestures do nothing.
 */
package com.fenberix.yykb.ui.goods;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class GoodsImageDetailRefreshListener implements OnRefreshListener {

	final GoodsImageDetailActivity activity;

	GoodsImageDetailRefreshListener(GoodsImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// refresh
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// ignore load more
	}
}
