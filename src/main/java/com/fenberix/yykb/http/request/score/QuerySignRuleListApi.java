/*
 * Wraps a QuerySignRuleListReq for BaseRequest under the API name getSignRuleList, with
 * QuerySignRuleListResp as the reply type.
 */
package com.fenberix.yykb.http.request.score;

import com.fenberix.yykb.bean.score.QuerySignRuleListReq;
import com.fenberix.yykb.http.Response.score.QuerySignRuleListResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QuerySignRuleListApi extends BaseRequest<QuerySignRuleListReq, QuerySignRuleListResp> {

    public QuerySignRuleListApi(QuerySignRuleListReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getSignRuleList";
    }

    @Override
    public Class<QuerySignRuleListResp> getResponseClass() {
        // Must agree with BaseRequest's second type argument, which the return type enforces.
        return QuerySignRuleListResp.class;
    }
}
