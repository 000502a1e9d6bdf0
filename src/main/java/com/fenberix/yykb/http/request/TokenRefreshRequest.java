/*
 * Wraps a TokenRefreshReq under the all-lowercase API name "tokenrefresh" and names
 * TokenRefreshResp as its response class. BaseRequest turns the bean into the parameter map
 * unchanged.
 */
package com.fenberix.yykb.http.request;

import com.fenberix.yykb.bean.user.TokenRefreshReq;
import com.fenberix.yykb.http.Response.user.TokenRefreshResp;

public class TokenRefreshRequest extends BaseRequest<TokenRefreshReq, TokenRefreshResp> {
    public TokenRefreshRequest(TokenRefreshReq request) {
        super(request);
    }

    @Override
    public String getApiName() {
        return "tokenrefresh";
    }

    @Override
    public Class<TokenRefreshResp> getResponseClass() {
        return TokenRefreshResp.class;
    }
}
