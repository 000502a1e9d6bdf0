/*
 * Bridge callback for onJumpRedPacketCalled. It logs the raw data, replies "1" to the page, then
 * passes the data to JumpRedPacketHandler, which calls ActivityLauncher.startRp.
 */
package com.fenberix.yykb.ui.h5.score;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class JumpRedPacketCallback implements BridgeHandler {

    final JumpRedPacketHandler handler;

    JumpRedPacketCallback(JumpRedPacketHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        com.github.pridevik.Logger.info("Js:onJumpRedPacketCalled", data);
        function.onCallBack("1");
        handler.onRedPacketJumped(data);
    }
}
