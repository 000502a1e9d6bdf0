/*
 * Pairs DeleteShoppingCartReq with the API name deleteShoppingCart and the response type
 * DeleteShoppingCartResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.cart;

import com.fenberix.yykb.bean.cart.DeleteShoppingCartReq;
import com.fenberix.yykb.http.Response.cart.DeleteShoppingCartResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class DeleteShoppingCartCall extends BaseRequest<DeleteShoppingCartReq, DeleteShoppingCartResp> {

    public DeleteShoppingCartCall(DeleteShoppingCartReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A fixed literal; a typo here compiles fine and only shows up when the call is made.
        return "deleteShoppingCart";
    }

    @Override
    public Class<DeleteShoppingCartResp> getResponseClass() {
        return DeleteShoppingCartResp.class;
    }


}
