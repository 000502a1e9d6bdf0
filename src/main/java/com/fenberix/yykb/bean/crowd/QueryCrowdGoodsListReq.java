/*
 * Carries a page number and a type, both null until set, plus BaseReq's user and token.
 */
package com.fenberix.yykb.bean.crowd;

import com.fenberix.yykb.bean.BaseReq;

public class QueryCrowdGoodsListReq extends BaseReq {
    private Integer page;
    private Integer type;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
