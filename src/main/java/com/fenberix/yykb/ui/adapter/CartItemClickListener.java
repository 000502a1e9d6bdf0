/*
 * Forwards a click to the adapter's deleteListener, passing the CartGoods stored as the clicked
 * view's tag; it does nothing when no listener is set.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

import com.fenberix.yykb.bean.cart.CartGoods;

class CartItemClickListener implements View.OnClickListener {

	final CartAdapter adapter;

	CartItemClickListener(CartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.deleteListener != null) {
			adapter.deleteListener.onItemClick((CartGoods) v.getTag());
		}
	}

}
