/*
 * Names the bridge channel "directBuyApp" and builds its JS handler; the handler reads the two
 * listeners stored here, and a null listener turns its action into a no-op.
 */
package com.fenberix.yykb.ui.h5.direct;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;

public class DirectBridgeHandler implements JsBridgeHandler {

    DirectCartListener cartListener;
    DirectPayListener payListener;

    public DirectBridgeHandler(DirectCartListener cartListener, DirectPayListener payListener) {
        this.cartListener = cartListener;
        this.payListener = payListener;
    }

    @Override
    public String getName() {
        return "directBuyApp";
    }

    @Override
    public BridgeHandler getHandler() {
        return new DirectBridgeFunction(this);
    }
}
