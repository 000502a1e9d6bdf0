/*
 * Pairs a JS bridge handler with the name it is registered under on a bridge web view.
 */
package com.fenberix.yykb.ui.h5;

import com.github.lzyzsd.jsbridge.BridgeHandler;

public interface JsBridgeHandler {

    String getName();

    BridgeHandler getHandler();

}
