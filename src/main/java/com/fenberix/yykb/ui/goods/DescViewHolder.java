/*
 * Holds the text view of a description row in the image detail list, looked up once when the row
 * is created.
 */
package com.fenberix.yykb.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class DescViewHolder extends RecyclerView.ViewHolder {

    TextView descView;

    public DescViewHolder(View itemView) {
        super(itemView);
        descView = (TextView) itemView.findViewById(R.id.tv_goods_desc);
    }
}
