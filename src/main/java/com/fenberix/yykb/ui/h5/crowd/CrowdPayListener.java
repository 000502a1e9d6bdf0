/*
 * Receives the crowd-buy requests whose buyType is "2" from the bridge.
 */
package com.fenberix.yykb.ui.h5.crowd;

public interface CrowdPayListener {

	void onPayRequest(CrowdBuyRequest buyData);
}
