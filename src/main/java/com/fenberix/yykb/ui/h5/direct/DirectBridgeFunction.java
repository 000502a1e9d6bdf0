/*
 * Parses the JSON sent on the direct-buy bridge channel into a DirectBuyRequest, after logging the
 * raw data. It replies "0" to the page if parsing throws and "1" otherwise, then routes by
 * buyType: "1" goes to the cart listener, "2" goes to the pay listener, and any other value goes
 * nowhere.
 */
package com.fenberix.yykb.ui.h5.direct;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fenberix.yykb.utils.AppConfig;

class DirectBridgeFunction implements BridgeHandler{
    final DirectBridgeHandler handler;
    DirectBridgeFunction(DirectBridgeHandler handler){
        this.handler = handler;
    }

    @Override
    public void handler(String data, CallBackFunction callBackFunction) {
        com.github.pridevik.Logger.error("js:directBuyApp:" + data);
        DirectBuyRequest buyData = null;
        try{
            // The goods type passes through unchanged here, unlike in the crowd bridge.
            buyData = AppConfig.gson.fromJson(data, DirectBuyRequest.class);
        }catch(Exception e){
            com.github.pridevik.Logger.info(e.getMessage());
            callBackFunction.onCallBack("0");
            return;
        }
        callBackFunction.onCallBack("1");
        if (buyData.buyType.equals("1")){	//加入统订购物车
            if (handler.cartListener != null)
                handler.cartListener.onAddToCart(buyData);
        }else if(buyData.buyType.equals("2")){	//刚需下单
            if (handler.payListener != null)
                handler.payListener.onPayRequest(buyData);
        }
    }
}
