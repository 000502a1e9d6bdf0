/*
 * Pairs AddCrowdGoodsPraiseReq with the API name addCrowdGoodsPraise and the response type
 * AddCrowdGoodsPraiseResp, passing the request bean to BaseRequest.
 */
package com.fenberix.yykb.http.a.crowd;

import com.fenberix.yykb.bean.crowd.AddCrowdGoodsPraiseReq;
import com.fenberix.yykb.http.Response.crowd.AddCrowdGoodsPraiseResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class AddCrowdGoodsPraiseCall
        extends BaseRequest<AddCrowdGoodsPraiseReq, AddCrowdGoodsPraiseResp> {

    public AddCrowdGoodsPraiseCall(AddCrowdGoodsPraiseReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "addCrowdGoodsPraise";
    }

    @Override
    public Class<AddCrowdGoodsPraiseResp> getResponseClass() {
        // The class token stands in at runtime for the erased response type argument.
        return AddCrowdGoodsPraiseResp.class;
    }
}
