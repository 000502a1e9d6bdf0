/*
 * Red packet list for type 2, keyed for refresh time by its class name.
 */
package com.fenberix.yykb.ui.redpacket;

public class RpUsedFragment extends RedPacketListFragment {
	@Override
	protected int getRpType() {
		return 2;
	}

	@Override
	protected String getTimeKey() {
		return getClass().getSimpleName();
	}
}
