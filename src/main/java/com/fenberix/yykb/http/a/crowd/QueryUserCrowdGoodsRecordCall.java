/*
 * Pairs QueryUserCrowdGoodsRecordReq with the API name getUserCrowdGoodsRecord and the response
 * type QueryUserCrowdGoodsRecordResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.crowd;

import com.fenberix.yykb.bean.crowd.QueryUserCrowdGoodsRecordReq;
import com.fenberix.yykb.http.Response.crowd.QueryUserCrowdGoodsRecordResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryUserCrowdGoodsRecordCall
        extends BaseRequest<QueryUserCrowdGoodsRecordReq, QueryUserCrowdGoodsRecordResp> {

    public QueryUserCrowdGoodsRecordCall(QueryUserCrowdGoodsRecordReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A fixed literal; the Query prefix of the class name becomes get in the API name.
        return "getUserCrowdGoodsRecord";
    }

    @Override
    public Class<QueryUserCrowdGoodsRecordResp> getResponseClass() {
        return QueryUserCrowdGoodsRecordResp.class;
    }
}
