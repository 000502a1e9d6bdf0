/*
 * Extends BaseResp with one read-only ids string, null when unset.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;

public class DeleteTranResp extends BaseResp {
    private String ids;

    public String getIds() {
        return ids;
    }
}
