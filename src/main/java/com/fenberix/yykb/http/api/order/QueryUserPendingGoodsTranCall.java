/*
 * Lists orders still waiting to be revealed: a QueryUserPendingGoodsTranReq goes to BaseRequest,
 * and the overrides supply "getUserPendingGoodsTran" as the method and
 * QueryUserPendingGoodsTranResp as the response type.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranReq;
import com.fenberix.yykb.http.Response.order.QueryUserPendingGoodsTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 查询用户待揭晓订单
 */
public class QueryUserPendingGoodsTranCall extends BaseRequest<QueryUserPendingGoodsTranReq, QueryUserPendingGoodsTranResp> {

    public QueryUserPendingGoodsTranCall(QueryUserPendingGoodsTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserPendingGoodsTran";
    }

    @Override
    public Class<QueryUserPendingGoodsTranResp> getResponseClass() {
        return QueryUserPendingGoodsTranResp.class;
    }
}
