/*
 * Names the queryPayGoodsResult call for BaseRequest, with QueryPayGoodsResultReq as the payload
 * and QueryPayGoodsResultResp as the reply type.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.QueryPayGoodsResultReq;
import com.fenberix.yykb.http.Response.pay.QueryPayGoodsResultResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryPayGoodsResultApi
        extends BaseRequest<QueryPayGoodsResultReq, QueryPayGoodsResultResp> {

    public QueryPayGoodsResultApi(QueryPayGoodsResultReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A fixed literal, returned the same on every call; nothing derives it from the class
        // name.
        return "queryPayGoodsResult";
    }

    @Override
    public Class<QueryPayGoodsResultResp> getResponseClass() {
        return QueryPayGoodsResultResp.class;
    }
}
