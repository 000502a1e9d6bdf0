/*
 * Forwards every adapter notification to EmptyRecyclerView.updateEmptyState, so the empty view is
 * checked again after any data change. EmptyRecyclerView creates one instance bound to itself and
 * registers it on its current adapter.
 */
package com.github.weldalio.lrv;

import android.support.v7.widget.RecyclerView;

class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Set once by the constructor and never changed.
     */
    final EmptyRecyclerView recyclerView;

    EmptyRecyclerViewObserver(EmptyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        recyclerView.updateEmptyState();
    }

    /**
     * Range changes and moves leave the item count the same but still trigger a check, which the
     * listener hears as another onEmptyStateChanged call.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        recyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        recyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        recyclerView.updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        recyclerView.updateEmptyState();
    }
}
