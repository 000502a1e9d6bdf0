/*
 * Update call for a pending order: an UpdateUserPendingGoodsTranReq is handed to BaseRequest, and
 * the overrides report the "updateUserPendingGoodsTran" api name and the
 * UpdateUserPendingGoodsTranResp type expected back.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.UpdateUserPendingGoodsTranReq;
import com.fenberix.yykb.http.Response.order.UpdateUserPendingGoodsTranResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class UpdateUserPendingGoodsTranCall extends BaseRequest<UpdateUserPendingGoodsTranReq, UpdateUserPendingGoodsTranResp> {

    public UpdateUserPendingGoodsTranCall(UpdateUserPendingGoodsTranReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "updateUserPendingGoodsTran";
    }

    @Override
    public Class<UpdateUserPendingGoodsTranResp> getResponseClass() {
        return UpdateUserPendingGoodsTranResp.class;
    }
}
