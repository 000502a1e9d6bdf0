/*
 * A RecyclerView adapter that hands holder creation and binding to ItemDelegate instances, which
 * subclasses supply for each view type through getDelegate.
 */
package com.github.weldalio.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDelegate delegate = getDelegate(viewType);
        return delegate.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemType(position);
        // The delegate is looked up by the view type the holder was created with, while the bind
        // call receives the type that getItemType reports for this position.
        ItemDelegate delegate = getDelegate(holder.getItemViewType());
        delegate.bindViewHolder(holder, viewType);
    }

    /**
     * Must return a non-null delegate for every view type the adapter can create.
     */
    public abstract <T extends ItemDelegate> T getDelegate(int viewType);

    public abstract int getItemType(int position);
}
