/*
 * Extends BaseResp with one read-only userId string, null when unset.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class LoginResp extends BaseResp {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
