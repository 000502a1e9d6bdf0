/*
 * Forwards a click on a goods row's add-to-cart button to the adapter's add-to-cart listener, if
 * set, handing it the row's icon view, whose tag holds the bound goods item.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

class AddToCartClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final GoodsViewHolder holder;

    AddToCartClickListener(GoodsAdapter goodsAdapter, GoodsViewHolder goodsViewHolder) {
        adapter = goodsAdapter;
        holder = goodsViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onAddToCartListener != null)
            adapter.onAddToCartListener.onAddToCart(holder.icon);
    }
}
