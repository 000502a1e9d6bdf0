/*
 * Detail of an order still waiting to be revealed: the constructor passes a
 * QueryUserPendingGoodsTranDetailReq to BaseRequest, and getApiName and getResponseClass return
 * "getUserPendingGoodsTranDetail" and QueryUserPendingGoodsTranDetailResp for the reply.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranDetailReq;
import com.fenberix.yykb.http.Response.order.QueryUserPendingGoodsTranDetailResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 查询待揭晓订单详情
 */
public class QueryUserPendingGoodsTranDetailCall extends BaseRequest<QueryUserPendingGoodsTranDetailReq, QueryUserPendingGoodsTranDetailResp> {

    public QueryUserPendingGoodsTranDetailCall(QueryUserPendingGoodsTranDetailReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserPendingGoodsTranDetail";
    }

    @Override
    public Class<QueryUserPendingGoodsTranDetailResp> getResponseClass() {
        return QueryUserPendingGoodsTranDetailResp.class;
    }
}
