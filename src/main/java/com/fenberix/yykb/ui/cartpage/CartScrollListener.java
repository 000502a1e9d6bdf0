/*
 * Scroll listener for the empty cart's recommended-goods list that reports a stats action each
 * time scrolling comes to rest.
 */
package com.fenberix.yykb.ui.cartpage;

import android.support.v7.widget.RecyclerView;

import com.fenberix.yykb.stats.StatsReporter;

class CartScrollListener extends RecyclerView.OnScrollListener {
    final CartEmptyFragment owner;

    CartScrollListener(CartEmptyFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reports only on the change to idle, so one drag or fling gives one report when it
        // settles rather than one per frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //空购物车推荐商品横向滑动
            StatsReporter.getInstance().reportAction(null, "113");
        }
    }
}
