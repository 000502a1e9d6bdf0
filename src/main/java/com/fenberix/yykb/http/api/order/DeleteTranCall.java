/*
 * Carries a DeleteTranReq to BaseRequest and reports DeleteTranResp as its response type;
 * getApiName returns the same api string as DeleteMultiTranCall.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.DeleteTranReq;
import com.fenberix.yykb.http.Response.order.DeleteTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 删除訂單
 */
public class DeleteTranCall extends BaseRequest<DeleteTranReq, DeleteTranResp> {

    public DeleteTranCall(DeleteTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "deleteMultiTran";
    }

    @Override
    public Class<DeleteTranResp> getResponseClass() {
        return DeleteTranResp.class;
    }
}
