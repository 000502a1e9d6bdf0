/*
 * Pairs a ForgetReq with the "forget" API name and the ForgetResp class. Parameter building is
 * inherited from BaseRequest without change, so only two overrides appear.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.ForgetReq;
import com.fenberix.yykb.http.Response.user.ForgetResp;

public class ForgetRequest extends BaseRequest<ForgetReq, ForgetResp> {
    public ForgetRequest(ForgetReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "forget";
    }

    @Override
    public Class<ForgetResp> getResponseClass() {
        return ForgetResp.class;
    }
}
