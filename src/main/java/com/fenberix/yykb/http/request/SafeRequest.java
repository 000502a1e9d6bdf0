/*
 * Carries a SafeReq to the "safe" API and names SafeResp as the response class. Parameter
 * building, including the JSON "params" entry, is inherited from BaseRequest.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.SafeReq;
import com.fenberix.yykb.http.Response.user.SafeResp;

public class SafeRequest extends BaseRequest<SafeReq, SafeResp> {
    public SafeRequest(SafeReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "safe";
    }

    @Override
    public Class<SafeResp> getResponseClass() {
        return SafeResp.class;
    }
}
