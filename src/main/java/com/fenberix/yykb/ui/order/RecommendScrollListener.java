/*
 * Scroll listener for EmptyOrderFragment's recommendation list; it keeps a reference to that
 * fragment and hands scroll-state changes to the base RecyclerView.OnScrollListener without acting
 * on them.
 */
package com.fenberix.yykb.ui.order;

import android.support.v7.widget.RecyclerView;

/**
 * 与 EmptyOrderFragment 强耦合的 OnScrollListener
 */

class RecommendScrollListener extends RecyclerView.OnScrollListener {
    final EmptyOrderFragment owner;

    RecommendScrollListener(EmptyOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
