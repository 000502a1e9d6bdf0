/*
 * Fetches a user's purchase orders: the constructor hands a QueryUserGoodsTranReq to BaseRequest,
 * and the overrides give the "getUserGoodsTran" method and the QueryUserGoodsTranResp response
 * type.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryUserGoodsTranReq;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 获取用户购买订单
 */
public class QueryUserGoodsTranCall extends BaseRequest<QueryUserGoodsTranReq, QueryUserGoodsTranResp> {

    public QueryUserGoodsTranCall(QueryUserGoodsTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserGoodsTran";
    }

    @Override
    public Class<QueryUserGoodsTranResp> getResponseClass() {
        return QueryUserGoodsTranResp.class;
    }
}
