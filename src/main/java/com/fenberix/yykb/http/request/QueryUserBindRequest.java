/*
 * Wraps a QueryUserBindReq for the "queryUserBind" API and names QueryUserBindResp as its response
 * class. Parameters are built by the inherited BaseRequest logic from the stored bean.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.QueryUserBindReq;
import com.fenberix.yykb.http.Response.user.QueryUserBindResp;

public class QueryUserBindRequest extends BaseRequest<QueryUserBindReq, QueryUserBindResp> {
    public QueryUserBindRequest(QueryUserBindReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryUserBind";
    }

    @Override
    public Class<QueryUserBindResp> getResponseClass() {
        return QueryUserBindResp.class;
    }
}
