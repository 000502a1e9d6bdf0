/*
 * Fetches already revealed records: a QueryUserAlreadyGoodsTranReq goes to BaseRequest. The api
 * name the overrides return begins with "get", not the "Query" of the class name, and the response
 * type is QueryUserAlreadyGoodsTranResp.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryUserAlreadyGoodsTranReq;
import com.fenberix.yykb.http.Response.order.QueryUserAlreadyGoodsTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 获取已经揭晓记录
 */
public class QueryUserAlreadyGoodsTranCall extends BaseRequest<QueryUserAlreadyGoodsTranReq, QueryUserAlreadyGoodsTranResp> {

    public QueryUserAlreadyGoodsTranCall(QueryUserAlreadyGoodsTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserAlreadyGoodsTran";
    }

    @Override
    public Class<QueryUserAlreadyGoodsTranResp> getResponseClass() {
        return QueryUserAlreadyGoodsTranResp.class;
    }
}
