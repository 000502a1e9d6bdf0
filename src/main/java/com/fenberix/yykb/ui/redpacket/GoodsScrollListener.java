/*
 * Scroll listener added to the recommended-goods row; its state-change callback only forwards to
 * the superclass.
 */
package com.fenberix.yykb.ui.redpacket;

import android.support.v7.widget.RecyclerView;

class GoodsScrollListener extends RecyclerView.OnScrollListener {
	final RpUsableEmptyFragment fragment;

	GoodsScrollListener(RpUsableEmptyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}
}
