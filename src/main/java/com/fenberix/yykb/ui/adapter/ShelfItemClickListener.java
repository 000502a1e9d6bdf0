/*
 * Forwards a tap on a shelf row to the adapter's OnItemClickListener with the ShelfGoodsInfo from
 * the row's tag; nothing happens if no listener is set.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

class ShelfItemClickListener implements View.OnClickListener {

    final RevealAdapter adapter;

    ShelfItemClickListener(RevealAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, v.getTag());
        }
    }
}
