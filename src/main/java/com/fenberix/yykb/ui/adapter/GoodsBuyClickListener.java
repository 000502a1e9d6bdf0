/*
 * Passes the clicked view itself to the adapter's goodsBuyListener, so the receiver can read its
 * tag; it does nothing when none is set.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

class GoodsBuyClickListener implements View.OnClickListener {

	final ShelfGoodsAdapter adapter;

	GoodsBuyClickListener(ShelfGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.goodsBuyListener != null) {
			adapter.goodsBuyListener.onGoodsBuyOnClickListener(v);
		}
	}

}
