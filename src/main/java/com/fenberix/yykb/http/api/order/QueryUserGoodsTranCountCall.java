/*
 * Order count query: a QueryUserGoodsTranCountReq is passed to BaseRequest. getApiName returns
 * "getUserGoodsTranCount", and getResponseClass tells the caller to expect
 * QueryUserGoodsTranCountResp back from the server.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryUserGoodsTranCountReq;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranCountResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 获取用户购买订单统计
 */
public class QueryUserGoodsTranCountCall extends BaseRequest<QueryUserGoodsTranCountReq, QueryUserGoodsTranCountResp> {

    public QueryUserGoodsTranCountCall(QueryUserGoodsTranCountReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserGoodsTranCount";
    }

    @Override
    public Class<QueryUserGoodsTranCountResp> getResponseClass() {
        return QueryUserGoodsTranCountResp.class;
    }
}
