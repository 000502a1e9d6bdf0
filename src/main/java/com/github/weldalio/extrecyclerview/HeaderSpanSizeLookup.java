package com.github.weldalio.extrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * In a grid, gives each header of a HeaderViewAdapter the whole row and every other row one span.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HeaderViewAdapter adapter;
    private final int spanCount;

    public HeaderSpanSizeLookup(HeaderViewAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return position < adapter.headers.size() ? spanCount : 1;
    }
}
