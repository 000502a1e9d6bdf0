package com.fenberix.yykb.ui.direct.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common base for the header and image-row holders, so the adapter can declare a single holder
 * type.
 */
public abstract class DetailViewHolder extends RecyclerView.ViewHolder {

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
