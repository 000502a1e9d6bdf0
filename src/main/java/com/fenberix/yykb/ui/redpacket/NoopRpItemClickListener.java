/*
 * Red packet click handler that ignores every tap, so items in the recent list open nothing.
 */
package com.fenberix.yykb.ui.redpacket;

import com.fenberix.yykb.bean.redpacket.UserRedPacket;

class NoopRpItemClickListener implements OnRpItemClickListener {
	final RpRecentFragment fragment;

	NoopRpItemClickListener(RpRecentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRpItemClick(UserRedPacket red) {
		return;
	}
}
