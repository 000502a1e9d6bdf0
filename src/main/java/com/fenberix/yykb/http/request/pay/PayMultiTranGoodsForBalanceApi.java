/*
 * Same pattern as PayGoodsForBalanceApi, pairing PayMultiTranGoodsForBalanceReq with
 * PayMultiTranGoodsForBalanceResp under the name payMultiTranGoodsForBalance; the request goes to
 * the BaseRequest constructor and the two overrides return the name and response class.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.PayMultiTranGoodsForBalanceReq;
import com.fenberix.yykb.http.Response.pay.PayMultiTranGoodsForBalanceResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class PayMultiTranGoodsForBalanceApi
        extends BaseRequest<PayMultiTranGoodsForBalanceReq, PayMultiTranGoodsForBalanceResp> {

    public PayMultiTranGoodsForBalanceApi(PayMultiTranGoodsForBalanceReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "payMultiTranGoodsForBalance";
    }

    @Override
    public Class<PayMultiTranGoodsForBalanceResp> getResponseClass() {
        return PayMultiTranGoodsForBalanceResp.class;
    }
}
