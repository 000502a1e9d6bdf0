/*
 * Maps QueryRechargeResultReq to the queryRechargeResult API name and to QueryRechargeResultResp
 * for the reply, leaving the rest of the call to BaseRequest.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.QueryRechargeResultReq;
import com.fenberix.yykb.http.Response.pay.QueryRechargeResultResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryRechargeResultApi
        extends BaseRequest<QueryRechargeResultReq, QueryRechargeResultResp> {

    public QueryRechargeResultApi(QueryRechargeResultReq request) {
        // Only forwards the request; this subclass has no fields.
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryRechargeResult";
    }

    @Override
    public Class<QueryRechargeResultResp> getResponseClass() {
        return QueryRechargeResultResp.class;
    }
}
