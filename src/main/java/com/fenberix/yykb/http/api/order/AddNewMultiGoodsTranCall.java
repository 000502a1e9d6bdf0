/*
 * Request for the "addNewMultiGoodsTran" api: the constructor hands an AddNewMultiGoodsTranReq to
 * BaseRequest, and getApiName and getResponseClass return the method name and the expected
 * AddNewMultiGoodsTranResp type.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.AddNewMultiGoodsTranReq;
import com.fenberix.yykb.http.Response.order.AddNewMultiGoodsTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class AddNewMultiGoodsTranCall extends BaseRequest<AddNewMultiGoodsTranReq, AddNewMultiGoodsTranResp> {

    public AddNewMultiGoodsTranCall(AddNewMultiGoodsTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "addNewMultiGoodsTran";
    }

    @Override
    public Class<AddNewMultiGoodsTranResp> getResponseClass() {
        return AddNewMultiGoodsTranResp.class;
    }
}
