/*
 * Wraps the inflated add-address row as a RecyclerView view holder; the row has no child views to
 * bind.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 添加地址项
 */
class DeliveryAddViewHolder extends RecyclerView.ViewHolder{

    public DeliveryAddViewHolder(View view) {
        super(view);
    }
}
