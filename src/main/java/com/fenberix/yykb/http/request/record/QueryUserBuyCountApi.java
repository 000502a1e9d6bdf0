/*
 * Binds QueryUserBuyCountReq to the API name getUserBuyCount, with replies typed as
 * QueryUserBuyCountResp; BaseRequest takes the request from the constructor.
 */
package com.fenberix.yykb.http.request.record;

import com.fenberix.yykb.bean.record.QueryUserBuyCountReq;
import com.fenberix.yykb.http.Response.record.QueryUserBuyCountResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserBuyCountApi extends BaseRequest<QueryUserBuyCountReq, QueryUserBuyCountResp> {

    public QueryUserBuyCountApi(QueryUserBuyCountReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // The prefix differs from the class name: get, not Query.
        return "getUserBuyCount";
    }

    @Override
    public Class<QueryUserBuyCountResp> getResponseClass() {
        return QueryUserBuyCountResp.class;
    }
}
