/*
 * Opens the goods detail of the tapped phase, passing its shelf goods id and status. It then
 * finishes the choosing activity so that activity leaves the back stack.
 */
package com.fenberix.yykb.ui.goods;

import com.fenberix.yykb.bean.goods.PhaseInfo;
import com.fenberix.yykb.ui.decor.OnItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;

class ChoosePhaseItemClickListener implements OnItemClickListener {

	final ChoosePhaseActivity activity;

	ChoosePhaseItemClickListener(ChoosePhaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		// The position indexes the activity's phaseList directly.
		PhaseInfo phase = activity.phaseList.get(position);
		ActivityLauncher.startGoodsDetail(activity.getContext(),
				phase.getShelfGoodsId(), phase.getStatus());
		activity.finish();
	}
}
