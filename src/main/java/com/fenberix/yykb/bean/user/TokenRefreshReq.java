/*
 * Extends BaseReq with one write-only Integer type, null until set.
 */
package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

public class TokenRefreshReq extends BaseReq {
    private Integer type;

    public void setType(Integer type) {
        this.type = type;
    }
}
