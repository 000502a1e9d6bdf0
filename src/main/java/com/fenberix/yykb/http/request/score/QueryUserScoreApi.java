/*
 * Binds a QueryUserScoreReq to the API name getUserScore and to QueryUserScoreResp for the reply.
 */
package com.fenberix.yykb.http.request.score;

import com.fenberix.yykb.bean.score.QueryUserScoreReq;
import com.fenberix.yykb.http.Response.score.QueryUserScoreResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserScoreApi extends BaseRequest<QueryUserScoreReq, QueryUserScoreResp> {

    public QueryUserScoreApi(QueryUserScoreReq request) {
        // Forwards the request as given; this class adds no fields or checks.
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserScore";
    }

    @Override
    public Class<QueryUserScoreResp> getResponseClass() {
        return QueryUserScoreResp.class;
    }
}
