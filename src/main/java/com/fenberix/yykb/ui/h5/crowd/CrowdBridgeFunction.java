/*
 * Receives the JSON message the web page sends on the crowd-buy bridge channel, parses it into a
 * CrowdBuyRequest and rewrites its goods type as an order buy type. It answers the page with "0"
 * if parsing throws and "1" otherwise. After answering, it routes the request by buyType to the
 * cart or pay listener held by the owning CrowdBridgeHandler; a missing buyType or a listener set
 * to null drops the request.
 */
package com.fenberix.yykb.ui.h5.crowd;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.utils.AppConfig;

class CrowdBridgeFunction implements BridgeHandler{
    final CrowdBridgeHandler handler;
    CrowdBridgeFunction(CrowdBridgeHandler handler){
        this.handler = handler;
    }

    @Override
    public void handler(String data, CallBackFunction callBackFunction) {
        CrowdBuyRequest buyData = null;
        try{
            buyData = AppConfig.gson.fromJson(data, CrowdBuyRequest.class);
            // map the goods type sent by the page to the order buy type
            int orderBuyType = 3;
            // Goods type 1 (delivery) becomes 4, while 2 (recharge) and any other value become 3;
            // for example, a page sending goodsType 7 yields 3.
            if (buyData.getGoodsType() == CrowdBuyRequest.GOODS_TYPE_DELIVERY){
                orderBuyType = 4;
            }else if (buyData.getGoodsType() == CrowdBuyRequest.GOODS_TYPE_RECHARGE){
                orderBuyType = 3;
            }
            buyData.setGoodsType(orderBuyType);
        }catch(Exception e){
            com.github.pridevik.Logger.info(e.getMessage());
            callBackFunction.onCallBack("0");
            return;
        }
        callBackFunction.onCallBack("1");
        if (StringUtils.isEmpty(buyData.buyType)){
            return ;
        }
        if (buyData.buyType.equals("1")){	//加入统订购物车
            if (handler.cartListener != null){
                handler.cartListener.onAddToCart(buyData);
            }
        }else if(buyData.buyType.equals("2")){	//大家购下单
            if (handler.payListener != null){
                handler.payListener.onPayRequest(buyData);
            }
        }
    }

}
