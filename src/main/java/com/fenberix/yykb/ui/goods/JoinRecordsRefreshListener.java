/*
 * Starts join record page requests from pull gestures. A refresh asks for page 0 and a load-more
 * asks for the page after the activity's current one. The refreshing flag is set first, recording
 * which of the two started the request.
 */
package com.fenberix.yykb.ui.goods;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class JoinRecordsRefreshListener implements OnRefreshListener {

	final JoinRecordsActivity activity;

	JoinRecordsRefreshListener(JoinRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.refreshing = true;
		// refresh data
		JoinRecordsActivity.requestPage(activity, 0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.refreshing = false;
		JoinRecordsActivity.requestPage(activity, activity.page + 1);
	}
}
