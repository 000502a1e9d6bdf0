/*
 * Names the bridge channel "supportBuyApp" and builds its JS handler, which reads the cart and pay
 * listeners kept here; if either listener is null, that action is silently skipped.
 */
package com.fenberix.yykb.ui.h5.crowd;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;

public class CrowdBridgeHandler implements JsBridgeHandler {

	CrowdCartListener cartListener;
	CrowdPayListener payListener;
	
	public CrowdBridgeHandler(CrowdCartListener cartListener, CrowdPayListener payListener){
		this.cartListener = cartListener;
		this.payListener = payListener;
	}
	
	@Override
	public String getName() {
		return "supportBuyApp";
	}

	@Override
	public BridgeHandler getHandler() {
		return new CrowdBridgeFunction(this);
	}
}
