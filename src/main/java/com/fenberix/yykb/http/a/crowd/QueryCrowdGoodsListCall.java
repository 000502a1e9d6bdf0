/*
 * Pairs QueryCrowdGoodsListReq with the API name getCrowdGoodsList and the response type
 * QueryCrowdGoodsListResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.crowd;

import com.fenberix.yykb.bean.crowd.QueryCrowdGoodsListReq;
import com.fenberix.yykb.http.Response.crowd.QueryCrowdGoodsListResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryCrowdGoodsListCall
        extends BaseRequest<QueryCrowdGoodsListReq, QueryCrowdGoodsListResp> {

    public QueryCrowdGoodsListCall(QueryCrowdGoodsListReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getCrowdGoodsList";
    }

    @Override
    public Class<QueryCrowdGoodsListResp> getResponseClass() {
        // Must match the second type argument of BaseRequest, or the method will not compile.
        return QueryCrowdGoodsListResp.class;
    }
}
