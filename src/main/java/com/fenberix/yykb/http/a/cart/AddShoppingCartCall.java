/*
 * Pairs AddShoppingCartReq with the API name addShoppingCart and the response type
 * AddShoppingCartResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.cart;

import com.fenberix.yykb.bean.cart.AddShoppingCartReq;
import com.fenberix.yykb.http.Response.cart.AddShoppingCartResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class AddShoppingCartCall extends BaseRequest<AddShoppingCartReq, AddShoppingCartResp> {

    public AddShoppingCartCall(AddShoppingCartReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "addShoppingCart";
    }

    @Override
    public Class<AddShoppingCartResp> getResponseClass() {
        // The class token fixes the response type at runtime, since the generic argument is
        // erased.
        return AddShoppingCartResp.class;
    }


}
