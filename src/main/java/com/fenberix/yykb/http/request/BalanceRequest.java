/*
 * Pairs a BalanceReq with the "balance" API name and the BalanceResp class. BaseRequest turns the
 * bean into parameters, so this class adds only the two lookups.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.user.BalanceResp;

public class BalanceRequest extends BaseRequest<BalanceReq, BalanceResp> {
    public BalanceRequest(BalanceReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "balance";
    }

    @Override
    public Class<BalanceResp> getResponseClass() {
        return BalanceResp.class;
    }
}
