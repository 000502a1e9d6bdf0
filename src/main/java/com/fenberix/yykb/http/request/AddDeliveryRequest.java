/*
 * Wraps an AddDeliveryReq for the "addDelivery" API. BaseRequest builds its parameters from the
 * bean, and getResponseClass names AddDeliveryResp as the type paired with this call.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.AddDeliveryReq;
import com.fenberix.yykb.http.Response.user.AddDeliveryResp;

public class AddDeliveryRequest extends BaseRequest<AddDeliveryReq, AddDeliveryResp> {
    public AddDeliveryRequest(AddDeliveryReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "addDelivery";
    }

    @Override
    public Class<AddDeliveryResp> getResponseClass() {
        return AddDeliveryResp.class;
    }
}
