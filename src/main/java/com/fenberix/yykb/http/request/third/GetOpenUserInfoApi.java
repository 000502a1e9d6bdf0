/*
 * Names the getOpenUserInfo call and binds it to QueryOpenUserInfoReq and QueryOpenUserInfoResp,
 * whose Query prefix differs from this class's Get.
 */
package com.fenberix.yykb.http.request.third;

import com.fenberix.yykb.bean.third.QueryOpenUserInfoReq;
import com.fenberix.yykb.http.Response.third.QueryOpenUserInfoResp;
import com.fenberix.yykb.http.request.BaseRequest;

public class GetOpenUserInfoApi extends BaseRequest<QueryOpenUserInfoReq, QueryOpenUserInfoResp> {

    public GetOpenUserInfoApi(QueryOpenUserInfoReq request) {
        // Passes the request to BaseRequest unchanged.
        super(request);
    }

    @Override
    public String getApiName() {
        return "getOpenUserInfo";
    }

    @Override
    public Class<QueryOpenUserInfoResp> getResponseClass() {
        return QueryOpenUserInfoResp.class;
    }
}
