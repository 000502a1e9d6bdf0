/*
 * Pairs a QueryMultiPayGoodsResultReq with the API name queryMultiPayGoodsResult and with
 * QueryMultiPayGoodsResultResp, the class the reply is read into.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.QueryMultiPayGoodsResultReq;
import com.fenberix.yykb.http.Response.pay.QueryMultiPayGoodsResultResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryMultiPayGoodsResultApi
        extends BaseRequest<QueryMultiPayGoodsResultReq, QueryMultiPayGoodsResultResp> {

    public QueryMultiPayGoodsResultApi(QueryMultiPayGoodsResultReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryMultiPayGoodsResult";
    }

    @Override
    public Class<QueryMultiPayGoodsResultResp> getResponseClass() {
        // The generic return type ties this class object to BaseRequest's second type argument, so
        // the compiler rejects any other class here.
        return QueryMultiPayGoodsResultResp.class;
    }
}
