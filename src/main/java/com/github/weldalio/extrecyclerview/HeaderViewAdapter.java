/*
 * Wraps another adapter, putting the header views at positions 0 to n-1 and moving every inner row
 * down by n, where n is headers.size(). getItemViewType and onCreateViewHolder both go through
 * headerTypes. A header's type leads back to its own view, and any other type is passed to the
 * inner adapter. Only inner rows are bound, each with its shifted position. Adding or removing a
 * header, or any inner change reported through InnerChangeObserver, refreshes the whole list.
 */
package com.github.weldalio.extrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above the rows of another adapter, and follows that adapter's changes. Each
 * header gets a view type of its own, below every type of the inner adapter.
 */
public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter inner;
    final List<View> headers = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * Header types start at Integer.MIN_VALUE and go up by one for each added header, and types of
     * removed headers are not reused. For example, the first header gets MIN_VALUE and the second
     * gets MIN_VALUE + 1.
     */
    private int nextHeaderType = Integer.MIN_VALUE;

    public HeaderViewAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        // The observer is registered here, so every change in the inner adapter reaches this
        // adapter from construction on.
        inner.registerAdapterDataObserver(new InnerChangeObserver(this));
    }

    public void addHeaderView(View view) {
        headers.add(view);
        headerTypes.add(nextHeaderType++);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        int index = headers.indexOf(view);
        if (index >= 0) {
            headers.remove(index);
            // index is an int, so List.remove(int) removes by position, not by value. Removing at
            // the same index keeps headerTypes lined up with headers.
            headerTypes.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, position 2 maps to inner position 0.
        return position < headers.size() ? headerTypes.get(position) : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // indexOf boxes viewType and compares with equals. It returns -1 for any inner type, so
        // that type is sent to the inner adapter.
        int index = headerTypes.indexOf(viewType);
        return index >= 0 ? new HeaderHolder(headers.get(index)) : inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header holder already wraps its view, so headers need no binding.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
