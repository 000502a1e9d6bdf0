/*
 * Holds a goods row that has only text, caching its name, price and goods-type views once so
 * binding does not repeat the lookups.
 */
package com.fenberix.yykb.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 货物TextViewHolder
 */
public class GoodsTextViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView priceView;
	public TextView goodsTypeView;

    public GoodsTextViewHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to TextView, and a field stays null if its id is missing from the
        // inflated layout.
        nameView = (TextView) itemView.findViewById(R.id.item_name_tv);
        priceView = (TextView) itemView.findViewById(R.id.item_price_tv);
        goodsTypeView = (TextView) itemView.findViewById(R.id.item_goods_type_tv);
    }
}
