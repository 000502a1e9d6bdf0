/*
 * Batch order deletion: the constructor passes a DeleteMultiTranReq to BaseRequest, while
 * getApiName returns "deleteMultiTran" and getResponseClass returns DeleteMultiTranResp for the
 * reply.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.DeleteMultiTranReq;
import com.fenberix.yykb.http.Response.order.DeleteMultiTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class DeleteMultiTranCall extends BaseRequest<DeleteMultiTranReq, DeleteMultiTranResp> {

    public DeleteMultiTranCall(DeleteMultiTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "deleteMultiTran";
    }

    @Override
    public Class<DeleteMultiTranResp> getResponseClass() {
        return DeleteMultiTranResp.class;
    }
}
