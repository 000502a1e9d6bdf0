package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for the HeaderAndFooterRecyclerView library's adapter, which is not served: the lists
 * only test for it and ask b(), the number of header views, to leave them out of their empty
 * check. Nothing in the app creates one.
 */
public abstract class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract int b();
}
