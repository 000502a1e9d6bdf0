/*
 * RecyclerView adapter for the discovery list. The view type comes from each item's type. Every
 * row is inflated as a FestivalViewHolder and bound to its item. A click listener created during
 * binding forwards clicks to the OnItemClickListener that setOnItemClickListener stored. A null
 * list is treated as empty.
 */
package com.fenberix.yykb.ui.discovery;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;

import java.util.List;

/**
 * 发现页列表适配类
 */
public class DiscoveryAdapter extends RecyclerView.Adapter {

    private List<DiscoveryActivity> items;
    /**
     * Package-private so ItemClickListener reads it at click time; a listener set after binding
     * still receives clicks.
     */
    OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DiscoveryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public DiscoveryAdapter(@Nullable List<DiscoveryActivity> list) {
        this.items = list;
    }

    public void setItems(List<DiscoveryActivity> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The value of getType() is returned as the view type, or the default type when it is not set.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: an item of type 3 yields view type 3, and a null type yields the adapter's
        // default view type.
        Integer type = items.get(position).getType();
        return type == null ? super.getItemViewType(position) : type;
    }

    /**
     * viewType is ignored, so every type gets the same festival layout and holder.
     */
    public DiscoveryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_festival_list, parent, false);
        return new FestivalViewHolder(view);
    }

    public void bindItem(DiscoveryViewHolder holder, int position) {
        DiscoveryActivity item = items.get(position);
        holder.bind(item);
        // A new listener is made on each bind so the click carries the item currently shown in
        // this recycled holder.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        // Null from the constructor or setItems gives an empty list rather than an exception.
        return items == null ? 0 : items.size();
    }
}
