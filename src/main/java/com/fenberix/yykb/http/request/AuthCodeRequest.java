/*
 * Binds an AuthCodeReq to the "authCode" API name and to AuthCodeResp. Parameter building is
 * inherited unchanged from BaseRequest, so only these two overrides differ.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.AuthCodeReq;
import com.fenberix.yykb.http.Response.user.AuthCodeResp;

public class AuthCodeRequest extends BaseRequest<AuthCodeReq, AuthCodeResp> {
    public AuthCodeRequest(AuthCodeReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "authCode";
    }

    @Override
    public Class<AuthCodeResp> getResponseClass() {
        return AuthCodeResp.class;
    }
}
