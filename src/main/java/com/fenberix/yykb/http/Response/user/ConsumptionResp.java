/*
 * Extends BaseResp with a read-only Integer count, null when never set.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class ConsumptionResp extends BaseResp {
    private Integer count;

    public Integer getCount() {
        return count;
    }
}
