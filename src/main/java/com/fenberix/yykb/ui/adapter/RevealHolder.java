/*
 * Common base type so RevealAdapter can hold both ShelfHolder and PrizeHolder rows.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RevealHolder extends RecyclerView.ViewHolder {

    public RevealHolder(View itemView) {
        super(itemView);
    }
}
