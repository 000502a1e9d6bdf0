/*
 * Bridge callback for the page's onJumpGoodsPageCalled call. It ignores the data, replies "1" to
 * the page, then asks its JumpGoodsHandler to open the goods page.
 */
package com.fenberix.yykb.ui.h5.score;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class JumpGoodsCallback implements BridgeHandler {

    final JumpGoodsHandler handler;

    JumpGoodsCallback(JumpGoodsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack("1");
        handler.showGoodsPage();
    }
}
