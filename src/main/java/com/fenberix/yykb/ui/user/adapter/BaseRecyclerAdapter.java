/*
 * Routes RecyclerView callbacks to subclass hooks: newItemHolder builds the holders,
 * BaseViewHolder.bind fills them by position, getDataCount gives the row count and getItemTypeAt
 * gives the view type, which is 0 unless a subclass overrides it.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenberix.yykb.ui.user.order2.BaseViewHolder;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast requires every holder returned by newItemHolder to be a BaseViewHolder, and the
        // holder binds itself from the position alone.
        this.bindItemHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    protected abstract BaseViewHolder newItemHolder(ViewGroup parent, int viewType);

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return this.newItemHolder(parent, viewType);
    }

    public void bindItemHolder(BaseViewHolder itemHolder, int position) {
        itemHolder.bind(position);
    }

    protected int getItemTypeAt(int position) {
        return 0;
    }

    protected abstract int getDataCount();

    @Override
    public int getItemCount() {
        return this.getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return this.getItemTypeAt(position);
    }

}
