/*
 * Holds a goods row that has an icon, caching the image, name, goods-type and price views so an
 * adapter can bind them directly.
 */
package com.fenberix.yykb.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * 商品ViewHolder
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView nameView;
    public TextView goodsTypeView;
    public TextView priceView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Only the icon is cast to ImageView. The three text ids are the same ones
        // GoodsTextViewHolder looks up, so both row layouts use one set of ids.
        iconView = (ImageView) itemView.findViewById(R.id.item_iv);
        nameView = (TextView) itemView.findViewById(R.id.item_name_tv);
        goodsTypeView = (TextView) itemView.findViewById(R.id.item_goods_type_tv);
        priceView = (TextView) itemView.findViewById(R.id.item_price_tv);
    }

}
