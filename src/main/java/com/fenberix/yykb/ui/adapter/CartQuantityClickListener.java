/*
 * Handles a tap on a cart row's quantity control, using the CartGoodsItem stored as the view's
 * tag. A stats action is reported only when decreaseCount returns true. The holder's quantity
 * field is then rewritten from getDisplayCount in either case.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartGoodsItem;

class CartQuantityClickListener implements View.OnClickListener {

	final CartAdapter adapter;
	final CartItemViewHolder holder;

	CartQuantityClickListener(CartAdapter adapter, CartItemViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		CartGoodsItem gItem = (CartGoodsItem) v.getTag();
		if (gItem.decreaseCount()) {
			StatsReporter.getInstance().reportAction(
					String.valueOf(gItem.getCartItem().getGoodsId()),
					"111");
		}

		// This runs even when decreaseCount returned false, so the field is refreshed either way.
		holder.quantityEdit.setText(String.format("%d", gItem.getDisplayCount()));
	}

}
