/*
 * Base holder for discovery list rows; DiscoveryAdapter creates a subclass and calls bind with
 * each row's item.
 */
package com.fenberix.yykb.ui.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;

/**
 * 发现页项视图类
 */
public abstract class DiscoveryViewHolder extends RecyclerView.ViewHolder {

    public DiscoveryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DiscoveryActivity item);
}
