/*
 * Purchase order detail query: the constructor gives a QueryUserGoodsTranDetailReq to BaseRequest,
 * while the overrides name the "getUserGoodsTranDetail" api method and the
 * QueryUserGoodsTranDetailResp response type.
 */
package com.fenberix.yykb.http.api.order;

import com.fenberix.yykb.bean.order.QueryUserGoodsTranDetailReq;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranDetailResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 获取用户购买订单详情
 */
public class QueryUserGoodsTranDetailCall extends BaseRequest<QueryUserGoodsTranDetailReq, QueryUserGoodsTranDetailResp> {

    public QueryUserGoodsTranDetailCall(QueryUserGoodsTranDetailReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getUserGoodsTranDetail";
    }

    @Override
    public Class<QueryUserGoodsTranDetailResp> getResponseClass() {
        return QueryUserGoodsTranDetailResp.class;
    }
}
