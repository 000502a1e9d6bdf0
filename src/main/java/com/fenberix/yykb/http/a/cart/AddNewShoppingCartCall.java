/*
 * Pairs AddNewShoppingCartReq with the API name addNewShoppingCart and the response type
 * AddNewShoppingCartResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.cart;

import com.fenberix.yykb.bean.cart.AddNewShoppingCartReq;
import com.fenberix.yykb.http.Response.cart.AddNewShoppingCartResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class AddNewShoppingCartCall extends
        BaseRequest<AddNewShoppingCartReq, AddNewShoppingCartResp> {

    public AddNewShoppingCartCall(AddNewShoppingCartReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        // A fixed literal with no lookup, so renaming this class leaves the API name unchanged.
        return "addNewShoppingCart";
    }

    @Override
    public Class<AddNewShoppingCartResp> getResponseClass() {
        return AddNewShoppingCartResp.class;
    }


}
