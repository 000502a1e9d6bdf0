/*
 * Receives the direct-buy requests whose buyType is "1" from the bridge.
 */
package com.fenberix.yykb.ui.h5.direct;

public interface DirectCartListener {

	void onAddToCart(DirectBuyRequest buyData);
}
