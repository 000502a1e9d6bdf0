/*
 * Request for one page of pending orders. The page stays null until it is set.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserPendingGoodsTranReq extends BaseReq {
    private Integer page;

    public void setPage(Integer page) {
        this.page = page;
    }
}
