/*
 * Holder for the title row; the adapter binds nothing into it.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
