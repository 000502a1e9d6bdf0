/*
 * Extends BaseResp with a read-only Integer tranCount, null when never set.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;

public class QueryUserGoodsTranCountResp extends BaseResp {
    private Integer tranCount;

    public Integer getTranCount() {
        return tranCount;
    }
}
