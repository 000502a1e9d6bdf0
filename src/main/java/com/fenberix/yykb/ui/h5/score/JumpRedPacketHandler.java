/*
 * Supplies the bridge name onJumpRedPacketCalled and a JumpRedPacketCallback bound to this
 * handler. When the page calls in, onRedPacketJumped starts ActivityLauncher.startRp from the
 * context given at construction.
 */
package com.fenberix.yykb.ui.h5.score;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * description: 跳转到红包页
 *
 */

public class JumpRedPacketHandler implements JsBridgeHandler {

    /**
     * Context used to launch the screen; ScoreMarketWeb passes the activity itself.
     */
    private Context context;

    public JumpRedPacketHandler(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "onJumpRedPacketCalled";
    }

    @Override
    public BridgeHandler getHandler() {
        return new JumpRedPacketCallback(this);
    }

    final void onRedPacketJumped(String params) {
        ActivityLauncher.startRp(context);
    }
}
