/*
 * Pairs QueryHotRecommendGoodsReq with the API name getHotRecommendGoods and the response type
 * QueryHotRecommendGoodsResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.cart;

import com.fenberix.yykb.bean.cart.QueryHotRecommendGoodsReq;
import com.fenberix.yykb.http.Response.cart.QueryHotRecommendGoodsResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryHotRecommendGoodsCall
        extends BaseRequest<QueryHotRecommendGoodsReq, QueryHotRecommendGoodsResp> {

    public QueryHotRecommendGoodsCall(QueryHotRecommendGoodsReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // The name starts with get, not the Query of the class name, so search for this exact
        // string.
        return "getHotRecommendGoods";
    }

    @Override
    public Class<QueryHotRecommendGoodsResp> getResponseClass() {
        return QueryHotRecommendGoodsResp.class;
    }


}
