/*
 * Declares the queryPayShoppingGoodsResult call: BaseRequest gets a QueryPayShoppingGoodsResultReq
 * through the constructor and QueryPayShoppingGoodsResultResp as the reply class.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.QueryPayShoppingGoodsResultReq;
import com.fenberix.yykb.http.Response.pay.QueryPayShoppingGoodsResultResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryPayShoppingGoodsResultApi
        extends BaseRequest<QueryPayShoppingGoodsResultReq, QueryPayShoppingGoodsResultResp> {

    public QueryPayShoppingGoodsResultApi(QueryPayShoppingGoodsResultReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryPayShoppingGoodsResult";
    }

    @Override
    public Class<QueryPayShoppingGoodsResultResp> getResponseClass() {
        // Matches the Resp type argument in the extends clause; the compiler rejects any other
        // class here.
        return QueryPayShoppingGoodsResultResp.class;
    }
}
