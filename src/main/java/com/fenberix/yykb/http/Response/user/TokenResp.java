/*
 * Extends BaseResp with a tokenId string and an Integer time, both read-only; same shape as
 * TokenRefreshResp.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class TokenResp extends BaseResp {
    private String tokenId;
    private Integer time;

    public String getTokenId() {
        return tokenId;
    }

    public Integer getTime() {
        return time;
    }
}
