/*
 * Handles the page's onBuyGoodsCalled call. It logs the data and parses it with Gson into
 * BuyGoodsParams. If the id is still -1, it replies "0"; otherwise it asks BuyGoodsHandler to buy
 * that id and then replies "1".
 */
package com.fenberix.yykb.ui.h5.yykb;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

class BuyGoodsCallback implements BridgeHandler {

    final BuyGoodsHandler handler;

    BuyGoodsCallback(BuyGoodsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        com.github.pridevik.Logger.info("Js:onBuyGoodsCalled", data);
        BuyGoodsParams params = new Gson().fromJson(data, BuyGoodsParams.class);
        // -1 is the field's default, so a JSON body without "id", such as {}, takes this branch.
        if (params.id == -1) {
            function.onCallBack("0");
        } else {
            handler.buyGoods(params.id);
            function.onCallBack("1");
        }
    }
}
