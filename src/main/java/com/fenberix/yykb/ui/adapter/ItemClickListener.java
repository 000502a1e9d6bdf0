/*
 * Callback that receives the CartGoods behind a clicked cart row.
 */
package com.fenberix.yykb.ui.adapter;

import com.fenberix.yykb.bean.cart.CartGoods;

public interface ItemClickListener {
	public void onItemClick(CartGoods item);
}
