/*
 * Pairs QueryCrowdGoodsDetailReq with the API name getCrowdGoodsDetail and the response type
 * QueryCrowdGoodsDetailResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.crowd;

import com.fenberix.yykb.bean.crowd.QueryCrowdGoodsDetailReq;
import com.fenberix.yykb.http.Response.crowd.QueryCrowdGoodsDetailResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryCrowdGoodsDetailCall
        extends BaseRequest<QueryCrowdGoodsDetailReq, QueryCrowdGoodsDetailResp> {

    public QueryCrowdGoodsDetailCall(QueryCrowdGoodsDetailReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A fixed literal; the Query prefix of the class name becomes get in the API name.
        return "getCrowdGoodsDetail";
    }

    @Override
    public Class<QueryCrowdGoodsDetailResp> getResponseClass() {
        return QueryCrowdGoodsDetailResp.class;
    }

}
