/*
 * Bridge entry for onBuyGoodsCalled, whose callback parses the goods id and calls buyGoods.
 * buyGoods reports a stats action and then forwards the id to the BuyGoodsListener given at
 * construction; FestivalMarketWeb passes itself.
 */
package com.fenberix.yykb.ui.h5.yykb;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;

/**
 * description: 立即购买
 *
 */
public class BuyGoodsHandler implements JsBridgeHandler {

    private BuyGoodsListener listener;

    public BuyGoodsHandler(BuyGoodsListener listener) {
        this.listener = listener;
    }

    @Override
    public String getName() {
        return "onBuyGoodsCalled";
    }

    @Override
    public BridgeHandler getHandler() {
        return new BuyGoodsCallback(this);
    }

    final void buyGoods(int goodsId) {
        //上报点击事件
        StatsReporter.getInstance().reportAction(null, "705");
        // The stats report is sent before the listener runs, so it is recorded even if loading the
        // goods later fails.
        listener.buyGoods(goodsId);
    }
}
