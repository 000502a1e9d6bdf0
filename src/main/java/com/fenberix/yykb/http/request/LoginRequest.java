/*
 * Wraps a LoginReq for the "login" API and names LoginResp as the response class. Parameters come
 * from BaseRequest, which serialises the bean and its annotated fields.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.LoginReq;
import com.fenberix.yykb.http.Response.user.LoginResp;

public class LoginRequest extends BaseRequest<LoginReq, LoginResp> {
    public LoginRequest(LoginReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "login";
    }

    @Override
    public Class<LoginResp> getResponseClass() {
        return LoginResp.class;
    }
}
