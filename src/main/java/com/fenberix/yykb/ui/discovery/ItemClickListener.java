/*
 * Forwards a row click to the adapter's item listener, with the bound item and the holder's
 * position at click time.
 */
package com.fenberix.yykb.ui.discovery;

import android.view.View;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;

class ItemClickListener implements View.OnClickListener {

    final DiscoveryAdapter adapter;
    final DiscoveryViewHolder holder;
    final DiscoveryActivity item;

    ItemClickListener(DiscoveryAdapter adapter, DiscoveryViewHolder holder, DiscoveryActivity item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so it follows inserts and moves since binding,
            // and it can be NO_POSITION during a layout change.
            adapter.itemClickListener.onItemClick(holder.getAdapterPosition(), item);
        }
    }
}
