/*
 * Extends BaseResp with a read-only Integer buyCount, null when never set.
 */
package com.fenberix.yykb.http.Response.record;

import com.fenberix.yykb.bean.BaseResp;

public class QueryUserBuyCountResp extends BaseResp {
    private Integer buyCount;

    public Integer getBuyCount() {
        return buyCount;
    }
}
