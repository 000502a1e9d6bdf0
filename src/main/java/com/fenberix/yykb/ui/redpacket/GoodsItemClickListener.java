/*
 * Opens the goods detail screen for a tapped recommended item, looking it up by position in the
 * fragment's goodsList and passing its id and status.
 */
package com.fenberix.yykb.ui.redpacket;

import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.decor.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class GoodsItemClickListener implements OnItemClickListener {
	final RpUsableEmptyFragment fragment;

	GoodsItemClickListener(RpUsableEmptyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int position) {
		ShelfGoodsInfo info = fragment.goodsList.get(position);
		if (info != null) {
			ActivityLauncher.startGoodsDetail(fragment.getContext(), info.getId(), info.getStatus());
		}
	}
}
