/*
 * Ties a RechargeReq to the "recharge" API name and to RechargeResp. Like the other request
 * classes here, it relies entirely on BaseRequest for parameter building.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.RechargeReq;
import com.fenberix.yykb.http.Response.user.RechargeResp;

public class RechargeRequest extends BaseRequest<RechargeReq, RechargeResp> {
    public RechargeRequest(RechargeReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "recharge";
    }

    @Override
    public Class<RechargeResp> getResponseClass() {
        return RechargeResp.class;
    }
}
