/*
 * Pairs a PayPassReq with the "payPass" API name and the PayPassResp class. BaseRequest turns the
 * bean into parameters; this class adds only the two overrides.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.PayPassReq;
import com.fenberix.yykb.http.Response.user.PayPassResp;

public class PayPassRequest extends BaseRequest<PayPassReq, PayPassResp> {
    public PayPassRequest(PayPassReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "payPass";
    }

    @Override
    public Class<PayPassResp> getResponseClass() {
        return PayPassResp.class;
    }
}
