/*
 * Forwards a click to the adapter's itemChildListener with the clicked view's tag and the row's
 * picture view, so the receiver gets both the data and the image. It is skipped when no listener
 * is set.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

class GoodsAddClickListener implements View.OnClickListener {
	final ShelfGoodsAdapter adapter;

	final ShelfGoodsViewHolder holder;

	GoodsAddClickListener(ShelfGoodsAdapter adapter, ShelfGoodsViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemChildListener != null) {
			adapter.itemChildListener.onChildClick(v.getTag(), holder.picView);
		}
	}
}
