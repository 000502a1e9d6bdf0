/*
 * Ties a DeliveryReq to the "delivery" API name and to DeliveryResp. Like its siblings, it relies
 * on BaseRequest to build parameters from the stored bean.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.DeliveryReq;
import com.fenberix.yykb.http.Response.user.DeliveryResp;

public class DeliveryRequest extends BaseRequest<DeliveryReq, DeliveryResp> {
    public DeliveryRequest(DeliveryReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "delivery";
    }

    @Override
    public Class<DeliveryResp> getResponseClass() {
        return DeliveryResp.class;
    }
}
