/*
 * Order detail query: the constructor gives a QueryTranDetailDivReq to BaseRequest, and getApiName
 * and getResponseClass supply "queryTranDetailDiv" and the QueryTranDetailDivResp type the reply
 * is read as.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryTranDetailDivReq;
import com.fenberix.yykb.http.Response.order.QueryTranDetailDivResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 获取购买订单详情
 */
public class QueryTranDetailDivCall extends BaseRequest<QueryTranDetailDivReq, QueryTranDetailDivResp> {

    public QueryTranDetailDivCall(QueryTranDetailDivReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryTranDetailDiv";
    }

    @Override
    public Class<QueryTranDetailDivResp> getResponseClass() {
        return QueryTranDetailDivResp.class;
    }
}
