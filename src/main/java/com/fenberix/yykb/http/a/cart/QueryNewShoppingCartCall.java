/*
 * Pairs QueryNewShoppingCartReq with the API name getNewShoppingCart and the response type
 * QueryNewShoppingCartResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.cart;

import com.fenberix.yykb.bean.cart.QueryNewShoppingCartReq;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryNewShoppingCartCall extends BaseRequest<QueryNewShoppingCartReq, QueryNewShoppingCartResp> {

    public QueryNewShoppingCartCall(QueryNewShoppingCartReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getNewShoppingCart";
    }

    @Override
    public Class<QueryNewShoppingCartResp> getResponseClass() {
        // Supplies the concrete response class at runtime, which the erased type parameter cannot
        // provide.
        return QueryNewShoppingCartResp.class;
    }


}
