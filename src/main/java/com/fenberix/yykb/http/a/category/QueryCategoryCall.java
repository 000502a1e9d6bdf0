/*
 * Pairs QueryCategoryReq with the API name getCategory and the response type QueryCategoryResp,
 * passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.category;

import com.fenberix.yykb.bean.category.QueryCategoryReq;
import com.fenberix.yykb.http.Response.category.QueryCategoryResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryCategoryCall extends BaseRequest<QueryCategoryReq, QueryCategoryResp> {

    public QueryCategoryCall(QueryCategoryReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getCategory";
    }

    @Override
    public Class<QueryCategoryResp> getResponseClass() {
        // Must match the second type argument of BaseRequest, or the method will not compile.
        return QueryCategoryResp.class;
    }

}
