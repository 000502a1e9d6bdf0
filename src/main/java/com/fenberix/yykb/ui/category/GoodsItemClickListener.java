/*
 * Forwards a goods row click to the adapter's item listener, if set, passing the row view tagged
 * with its ShelfGoodsInfo.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

class GoodsItemClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;

    GoodsItemClickListener(GoodsAdapter goodsAdapter) {
        adapter = goodsAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null)
            adapter.onItemClickListener.onItemClick(view);
    }
}
