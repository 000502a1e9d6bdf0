/*
 * Forwards a tap on a prize row to the adapter's OnItemClickListener, passing the UserPrize stored
 * in the row's tag; nothing happens if none is set.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

class PrizeItemClickListener implements View.OnClickListener {

    final RevealAdapter adapter;

    PrizeItemClickListener(RevealAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, v.getTag());
        }
    }
}
