/*
 * Binds PayGoodsForBalanceReq to PayGoodsForBalanceResp under the name payGoodsForBalance, passing
 * the request to the BaseRequest constructor and overriding the two methods BaseRequest declares
 * for the name and the response class.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.PayGoodsForBalanceReq;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class PayGoodsForBalanceApi
        extends BaseRequest<PayGoodsForBalanceReq, PayGoodsForBalanceResp> {

    public PayGoodsForBalanceApi(PayGoodsForBalanceReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "payGoodsForBalance";
    }

    @Override
    public Class<PayGoodsForBalanceResp> getResponseClass() {
        return PayGoodsForBalanceResp.class;
    }
}
