/*
 * Binds a QueryCardCouponReq to the API name queryCardCoupon and to QueryCardCouponResp as the
 * reply type, leaving the rest of the call to BaseRequest.
 */
package com.fenberix.yykb.http.request.pay;

import com.fenberix.yykb.bean.pay.QueryCardCouponReq;
import com.fenberix.yykb.http.Response.pay.QueryCardCouponResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class QueryCardCouponApi extends BaseRequest<QueryCardCouponReq, QueryCardCouponResp> {

    public QueryCardCouponApi(QueryCardCouponReq request) {
        // The request goes to BaseRequest unchanged; this class keeps no state of its own.
        super(request);
    }

    @Override
    public String getApiName() {
        return "queryCardCoupon";
    }

    @Override
    public Class<QueryCardCouponResp> getResponseClass() {
        return QueryCardCouponResp.class;
    }
}
