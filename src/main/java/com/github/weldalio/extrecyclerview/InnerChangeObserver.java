/*
 * Turns every kind of change in the inner adapter into a full notifyDataSetChanged on the wrapping
 * HeaderViewAdapter.
 */
package com.github.weldalio.extrecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Refreshes a HeaderViewAdapter after any change of its inner adapter.
 */
class InnerChangeObserver extends RecyclerView.AdapterDataObserver {
    final HeaderViewAdapter adapter;

    InnerChangeObserver(HeaderViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // positionStart counts inner rows only, while outer positions are shifted by
        // headers.size(). A full refresh makes that shift unnecessary, and the same holds for the
        // insert, remove and move callbacks.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
