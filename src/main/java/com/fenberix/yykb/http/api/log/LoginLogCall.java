/*
 * Login-log call: passes an AuthReq to BaseRequest, and its two overrides name the "loginLog" api
 * method and the AuthResp response type.
 */
package com.fenberix.yykb.http.api.log;

import com.fenberix.yykb.bean.log.AuthReq;
import com.fenberix.yykb.http.Response.log.AuthResp;
import com.fenberix.yykb.http.request.BaseRequest;

/**
 * 登录日志
 */
public class LoginLogCall extends BaseRequest<AuthReq, AuthResp> {

    public LoginLogCall(AuthReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "loginLog";
    }

    @Override
    public Class<AuthResp> getResponseClass() {
        return AuthResp.class;
    }
}
