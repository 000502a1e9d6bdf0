/*
 * Pairs QueryNewShoppingCartCountReq with the API name getNewShoppingCartCount and the response
 * type QueryNewShoppingCartCountResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.cart;

import com.fenberix.yykb.bean.cart.QueryNewShoppingCartCountReq;
import com.fenberix.yykb.http.Response.cart.QueryNewShoppingCartCountResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryNewShoppingCartCountCall
        extends BaseRequest<QueryNewShoppingCartCountReq, QueryNewShoppingCartCountResp> {

    public QueryNewShoppingCartCountCall(QueryNewShoppingCartCountReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // The API name begins with get while the class name begins with Query; the literal is what
        // is returned.
        return "getNewShoppingCartCount";
    }

    @Override
    public Class<QueryNewShoppingCartCountResp> getResponseClass() {
        return QueryNewShoppingCartCountResp.class;
    }


}
