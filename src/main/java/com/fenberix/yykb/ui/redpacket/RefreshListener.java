/*
 * Bridges the pull-to-refresh widget to RedPacketListFragment: pulling down reloads page 0,
 * pulling up asks for the page after the fragment's current page field.
 */
package com.fenberix.yykb.ui.redpacket;

import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;

class RefreshListener implements OnRefreshListener {
	final RedPacketListFragment fragment;

	RefreshListener(RedPacketListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshLayout parent) {
		fragment.loadPage(0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout parent) {
		fragment.loadPage(fragment.page + 1);
	}
}
