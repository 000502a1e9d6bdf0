/*
 * Marquee goods query: the constructor passes a QueryMarqueeGoodsReq to BaseRequest, while
 * getApiName and getResponseClass supply the method "getMarqueeGoods" and the
 * QueryMarqueeGoodsResp type expected back.
 */
package com.fenberix.yykb.http.api.home;

import com.fenberix.yykb.bean.home.QueryMarqueeGoodsReq;
import com.fenberix.yykb.http.Response.home.QueryMarqueeGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class MarqueeGoodsCall extends BaseRequest<QueryMarqueeGoodsReq, QueryMarqueeGoodsResp> {

    public MarqueeGoodsCall(QueryMarqueeGoodsReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getMarqueeGoods";
    }

    @Override
    public Class<QueryMarqueeGoodsResp> getResponseClass() {
        return QueryMarqueeGoodsResp.class;
    }
}
