/*
 * Receipt confirmation call: a ConfirmReceiptReq goes to BaseRequest through the constructor, and
 * the overrides report the "confirmReceipt" method name and ConfirmReceiptResp as the type of the
 * reply.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.ConfirmReceiptReq;
import com.fenberix.yykb.http.Response.order.ConfirmReceiptResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class ConfirmReceiptCall extends BaseRequest<ConfirmReceiptReq, ConfirmReceiptResp> {

    public ConfirmReceiptCall(ConfirmReceiptReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "confirmReceipt";
    }

    @Override
    public Class<ConfirmReceiptResp> getResponseClass() {
        return ConfirmReceiptResp.class;
    }
}
