/*
 * Wraps a QueryUserPrizeReq under the API name getUserPrize, with QueryUserPrizeResp given as the
 * reply class.
 */
package com.fenberix.yykb.http.request.record;

import com.fenberix.yykb.bean.record.QueryUserPrizeReq;
import com.fenberix.yykb.http.Response.record.QueryUserPrizeResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserPrizeApi extends BaseRequest<QueryUserPrizeReq, QueryUserPrizeResp> {

    public QueryUserPrizeApi(QueryUserPrizeReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A literal with a get prefix; nothing builds it from the class name.
        return "getUserPrize";
    }

    @Override
    public Class<QueryUserPrizeResp> getResponseClass() {
        return QueryUserPrizeResp.class;
    }
}
