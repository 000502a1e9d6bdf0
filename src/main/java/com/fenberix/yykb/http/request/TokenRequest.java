/*
 * Pairs a TokenReq with the "token" API name and the TokenResp class. All parameters come from
 * BaseRequest, which reads annotated fields and serialises the bean.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.TokenReq;
import com.fenberix.yykb.http.Response.user.TokenResp;

public class TokenRequest extends BaseRequest<TokenReq, TokenResp> {

    public TokenRequest(TokenReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "token";
    }

    @Override
    public Class<TokenResp> getResponseClass() {
        return TokenResp.class;
    }
}
