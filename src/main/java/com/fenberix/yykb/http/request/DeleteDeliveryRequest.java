/*
 * Wraps a DeleteDeliveryReq under the API name "delDelivery", which is shorter than the class
 * name, and names DeleteDeliveryResp as the response class. Parameters come from BaseRequest
 * unchanged.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.DeleteDeliveryReq;
import com.fenberix.yykb.http.Response.user.DeleteDeliveryResp;

public class DeleteDeliveryRequest extends BaseRequest<DeleteDeliveryReq, DeleteDeliveryResp> {
    public DeleteDeliveryRequest(DeleteDeliveryReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "delDelivery";
    }

    @Override
    public Class<DeleteDeliveryResp> getResponseClass() {
        return DeleteDeliveryResp.class;
    }
}
