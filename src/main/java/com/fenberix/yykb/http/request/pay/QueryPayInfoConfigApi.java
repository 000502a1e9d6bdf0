/*
 * Wraps a QueryPayInfoConfigReq for BaseRequest under the API name queryPayInfoConfig, with
 * replies typed as QueryPayInfoConfigResp.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.QueryPayInfoConfigReq;
import com.fenberix.yykb.http.Response.pay.QueryPayInfoConfigResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryPayInfoConfigApi
        extends BaseRequest<QueryPayInfoConfigReq, QueryPayInfoConfigResp> {

    public QueryPayInfoConfigApi(QueryPayInfoConfigReq request) {
        // No checks on the request here; a null one is handed on as is.
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryPayInfoConfig";
    }

    @Override
    public Class<QueryPayInfoConfigResp> getResponseClass() {
        return QueryPayInfoConfigResp.class;
    }
}
