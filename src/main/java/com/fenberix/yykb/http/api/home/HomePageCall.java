/*
 * Wraps a QueryHomePageReq for the "getHomePage" call: the constructor hands the request bean to
 * BaseRequest, and the two overrides name the api method and the QueryHomePageResp response type.
 */
package com.fenberix.yykb.http.api.home;

import com.fenberix.yykb.bean.home.QueryHomePageReq;
import com.fenberix.yykb.http.Response.home.QueryHomePageResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 查询第一屏数据
 */
public class HomePageCall extends BaseRequest<QueryHomePageReq, QueryHomePageResp> {

    public HomePageCall(QueryHomePageReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "getHomePage";
    }

    @Override
    public Class<QueryHomePageResp> getResponseClass() {
        return QueryHomePageResp.class;
    }
}
