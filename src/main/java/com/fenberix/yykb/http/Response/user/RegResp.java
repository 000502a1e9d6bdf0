/*
 * Extends BaseResp with a userId and a password string, both read-only and null when unset.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class RegResp extends BaseResp {
    private String userId;
    private String password;

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
