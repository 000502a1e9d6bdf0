/*
 * Wraps an AddTranMessageReq for the "addTranMessage" api; BaseRequest receives the bean in the
 * constructor, and the overrides give it the method name and the AddTranMessageResp response type.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.AddTranMessageReq;
import com.fenberix.yykb.http.Response.order.AddTranMessageResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class AddTranMessageCall extends BaseRequest<AddTranMessageReq, AddTranMessageResp> {

    public AddTranMessageCall(AddTranMessageReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "addTranMessage";
    }

    @Override
    public Class<AddTranMessageResp> getResponseClass() {
        return AddTranMessageResp.class;
    }
}
