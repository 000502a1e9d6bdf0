/*
 * Asks for the amount an order has attained: a QueryTranAttainMoneyReq is handed to BaseRequest,
 * and the overrides name the "queryTranAttainMoney" api and the QueryTranAttainMoneyResp response
 * type.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryTranAttainMoneyReq;
import com.fenberix.yykb.http.Response.order.QueryTranAttainMoneyResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 查询订单获得的金额
 */

public class QueryTranAttainMoneyCall extends BaseRequest<QueryTranAttainMoneyReq, QueryTranAttainMoneyResp> {

    public QueryTranAttainMoneyCall(QueryTranAttainMoneyReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryTranAttainMoney";
    }

    @Override
    public Class<QueryTranAttainMoneyResp> getResponseClass() {
        return QueryTranAttainMoneyResp.class;
    }
}
