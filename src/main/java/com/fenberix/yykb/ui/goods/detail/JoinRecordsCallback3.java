/*
 * Sends the join-record preview's "more" click to the owner's openChoosePhase.
 */
package com.fenberix.yykb.ui.goods.detail;

import com.fenberix.yykb.ui.goods.OnJoinRecordMoreListener;

class JoinRecordsCallback3 implements OnJoinRecordMoreListener {
	final GoodsDetailFragment3 owner;

	JoinRecordsCallback3(GoodsDetailFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public void onMoreClick() {
		owner.openChoosePhase();
	}
}
