/*
 * Request for one page of a user's orders, filtered by a numeric type. Both fields start null.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserAlreadyGoodsTranReq extends BaseReq {
    private Integer page;
    private Integer type;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
