/*
 * Pairs QueryUserCrowdGoodsFollowReq with the API name getUserCrowdGoodsFollow and the response
 * type QueryUserCrowdGoodsFollowResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.crowd;

import com.fenberix.yykb.bean.crowd.QueryUserCrowdGoodsFollowReq;
import com.fenberix.yykb.http.Response.crowd.QueryUserCrowdGoodsFollowResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserCrowdGoodsFollowCall
        extends BaseRequest<QueryUserCrowdGoodsFollowReq, QueryUserCrowdGoodsFollowResp> {

    public QueryUserCrowdGoodsFollowCall(QueryUserCrowdGoodsFollowReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserCrowdGoodsFollow";
    }

    @Override
    public Class<QueryUserCrowdGoodsFollowResp> getResponseClass() {
        // The class token stands in at runtime for the erased response type argument.
        return QueryUserCrowdGoodsFollowResp.class;
    }
}
