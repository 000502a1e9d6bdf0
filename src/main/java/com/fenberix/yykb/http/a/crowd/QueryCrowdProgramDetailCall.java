/*
 * Pairs QueryCrowdProgramDetailReq with the API name getCrowdProgramDetail and the response type
 * QueryCrowdProgramDetailResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.crowd;

import com.fenberix.yykb.bean.crowd.QueryCrowdProgramDetailReq;
import com.fenberix.yykb.http.Response.crowd.QueryCrowdProgramDetailResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryCrowdProgramDetailCall
        extends BaseRequest<QueryCrowdProgramDetailReq, QueryCrowdProgramDetailResp> {


    /**
     * Keeps no state of its own; the request bean is handed straight to BaseRequest.
     */
    public QueryCrowdProgramDetailCall(QueryCrowdProgramDetailReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getCrowdProgramDetail";
    }

    @Override
    public Class<QueryCrowdProgramDetailResp> getResponseClass() {
        return QueryCrowdProgramDetailResp.class;
    }
}
