/*
 * Passes the tagged CartGoodsItem to the adapter's countListener.onDelete when a row's delete text
 * is tapped; with no listener set the tap does nothing.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

import com.fenberix.yykb.ui.cart.CartGoodsItem;

class CartDeleteListener implements View.OnClickListener {

    final CartAdapter adapter;

    CartDeleteListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.countListener != null) {
            adapter.countListener.onDelete((CartGoodsItem) v.getTag());
        }
    }
}
