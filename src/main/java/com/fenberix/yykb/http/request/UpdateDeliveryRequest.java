/*
 * Wraps an UpdateDeliveryReq for the "updateDelivery" API and names UpdateDeliveryResp as the
 * response class. Parameter building is inherited from BaseRequest, so only these two overrides
 * are defined.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.UpdateDeliveryReq;
import com.fenberix.yykb.http.Response.user.UpdateDeliveryResp;

public class UpdateDeliveryRequest extends BaseRequest<UpdateDeliveryReq, UpdateDeliveryResp> {
    public UpdateDeliveryRequest(UpdateDeliveryReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "updateDelivery";
    }

    @Override
    public Class<UpdateDeliveryResp> getResponseClass() {
        return UpdateDeliveryResp.class;
    }
}
