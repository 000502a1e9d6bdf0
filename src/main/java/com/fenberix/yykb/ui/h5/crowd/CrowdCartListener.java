/*
 * Receives the crowd-buy requests whose buyType is "1" from the bridge.
 */
package com.fenberix.yykb.ui.h5.crowd;

public interface CrowdCartListener {

	void onAddToCart(CrowdBuyRequest buyData);
}
