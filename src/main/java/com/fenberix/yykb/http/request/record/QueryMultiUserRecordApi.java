/*
 * Ties a QueryMultiUserRecordReq to the API name getMultiUserRecord and to
 * QueryMultiUserRecordResp as the reply class.
 */
package com.fenberix.yykb.http.request.record;

import com.fenberix.yykb.bean.record.QueryMultiUserRecordReq;
import com.fenberix.yykb.http.Response.record.QueryMultiUserRecordResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryMultiUserRecordApi
        extends BaseRequest<QueryMultiUserRecordReq, QueryMultiUserRecordResp> {

    public QueryMultiUserRecordApi(QueryMultiUserRecordReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // The name starts with get although the class says Query; the literal, not the class name,
        // is what is returned.
        return "getMultiUserRecord";
    }

    @Override
    public Class<QueryMultiUserRecordResp> getResponseClass() {
        return QueryMultiUserRecordResp.class;
    }
}
