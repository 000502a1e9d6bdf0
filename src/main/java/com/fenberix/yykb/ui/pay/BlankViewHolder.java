/*
 * Wraps a RecyclerView row view without looking up or keeping any of its child views.
 */
package com.fenberix.yykb.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Blank ViewHolder
 */
public class BlankViewHolder extends RecyclerView.ViewHolder {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }

}
