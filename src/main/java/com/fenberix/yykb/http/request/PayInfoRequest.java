/*
 * Wraps a PayInfoReq under the all-lowercase API name "payinfo" and names PayInfoResp as the
 * response class. Parameter building comes unchanged from BaseRequest.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.PayInfoReq;
import com.fenberix.yykb.http.Response.user.PayInfoResp;

public class PayInfoRequest extends BaseRequest<PayInfoReq, PayInfoResp> {
    public PayInfoRequest(PayInfoReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "payinfo";
    }

    @Override
    public Class<PayInfoResp> getResponseClass() {
        return PayInfoResp.class;
    }
}
