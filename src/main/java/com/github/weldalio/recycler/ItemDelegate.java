/*
 * Per-view-type strategy that MultiTypeAdapter uses to create and bind holders of type T.
 */
package com.github.weldalio.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class ItemDelegate<T extends RecyclerView.ViewHolder> {
    private MultiTypeAdapter adapter;

    public ItemDelegate(MultiTypeAdapter adapter){
        this.adapter = adapter;
    }

    public abstract int getLayoutId();

    public abstract T createViewHolder(ViewGroup parent);

    /**
     * The second argument is the value MultiTypeAdapter gets from getItemType for the position,
     * not the position itself.
     */
    public abstract void bindViewHolder(T holder, int viewType);

}
