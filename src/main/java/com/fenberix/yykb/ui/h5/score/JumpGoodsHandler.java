/*
 * Registers under the bridge name onJumpGoodsPageCalled and hands out a JumpGoodsCallback bound to
 * itself. When the page calls in, showGoodsPage calls ActivityLauncher.startMainTabAtIndex with
 * index 0 from the stored context.
 */
package com.fenberix.yykb.ui.h5.score;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;
import com.fenberix.yykb.utils.ActivityLauncher;

/**
 * description: 跳转商品展示
 *
 */
public class JumpGoodsHandler implements JsBridgeHandler {

    private Context context;

    public JumpGoodsHandler(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return "onJumpGoodsPageCalled";
    }

    @Override
    public BridgeHandler getHandler() {
        // A new callback is built on each call, and each one shares this handler and its context.
        return new JumpGoodsCallback(this);
    }

    final void showGoodsPage() {
        ActivityLauncher.startMainTabAtIndex(context, 0);
    }

}
