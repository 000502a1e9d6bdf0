/*
 * Receives the direct-buy requests whose buyType is "2" from the bridge.
 */
package com.fenberix.yykb.ui.h5.direct;

public interface DirectPayListener {

	void onPayRequest(DirectBuyRequest buyData);
}
