/*
 * Forwards a buy-button click to the adapter's buy listener, if set, passing the clicked button,
 * which the adapter tags with the row's goods item.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;

    BuyClickListener(GoodsAdapter goodsAdapter) {
        adapter = goodsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemBuyClickListener != null)
            adapter.onItemBuyClickListener.onItemBuyClick(view);
    }
}
