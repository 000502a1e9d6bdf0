/*
 * Ties QueryUserScoreRecordReq to the API name getUserScoreRecord and to QueryUserScoreRecordResp,
 * leaving the call itself to BaseRequest.
 */
package com.fenberix.yykb.http.request.score;

import com.fenberix.yykb.bean.score.QueryUserScoreRecordReq;
import com.fenberix.yykb.http.Response.score.QueryUserScoreRecordResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserScoreRecordApi
        extends BaseRequest<QueryUserScoreRecordReq, QueryUserScoreRecordResp> {

    public QueryUserScoreRecordApi(QueryUserScoreRecordReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // Distinct from getUserScore, which QueryUserScoreApi returns.
        return "getUserScoreRecord";
    }

    @Override
    public Class<QueryUserScoreRecordResp> getResponseClass() {
        return QueryUserScoreRecordResp.class;
    }
}
