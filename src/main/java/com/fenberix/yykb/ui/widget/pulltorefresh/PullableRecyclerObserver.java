/*
 * Adapter observer that PullableRecyclerView registers on whichever adapter it holds. Every
 * notification it overrides (whole-set change, or a range change, insert, move or remove) runs the
 * default handling and then calls the view's updateEmptyView. So after any content change, the
 * empty view's visibility is recomputed from the adapter's current item count.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.support.v7.widget.RecyclerView.AdapterDataObserver;

class PullableRecyclerObserver extends AdapterDataObserver {
    final PullableRecyclerView recyclerView;

    PullableRecyclerObserver(PullableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        recyclerView.updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        recyclerView.updateEmptyView();
    }
}
