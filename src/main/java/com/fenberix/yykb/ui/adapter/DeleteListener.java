/*
 * Callback that receives the CartGoodsItem a delete action applies to.
 */
package com.fenberix.yykb.ui.adapter;

import com.fenberix.yykb.ui.cart.CartGoodsItem;

public interface DeleteListener {
	public void onDelete(CartGoodsItem goodsItem);
}
