/*
 * Increments the tagged cart item's count when its add button is tapped. Stats action 111 is
 * reported with the goods id only when increaseCount returns true. The holder's quantity field is
 * always rewritten from the item's display count, without refreshing the adapter.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartGoodsItem;

class CartCountListener implements View.OnClickListener {

    final CartAdapter adapter;
    final CartItemViewHolder holder;

    CartCountListener(CartAdapter adapter, CartItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        CartGoodsItem item = (CartGoodsItem) v.getTag();
        if (item.increaseCount()) {
            StatsReporter.getInstance().reportAction(
                    String.valueOf(item.getCartItem().getGoodsId()), "111");
        }
        holder.quantityEdit.setText(String.format("%d", item.getDisplayCount()));
    }
}
