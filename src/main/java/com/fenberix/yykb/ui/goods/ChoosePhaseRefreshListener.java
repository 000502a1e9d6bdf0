/*
 * Turns pull gestures on the phase list into page loads. A pull-down refresh reloads page 0, and a
 * load-more asks for the page after the activity's current page field, so page 2 leads to page 3.
 */
package com.fenberix.yykb.ui.goods;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class ChoosePhaseRefreshListener implements OnRefreshListener {

	final ChoosePhaseActivity activity;

	ChoosePhaseRefreshListener(ChoosePhaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadPhases(0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		activity.loadPhases(activity.page + 1);
	}
}
