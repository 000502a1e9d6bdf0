/*
 * Carries a page number, null until set, plus BaseReq's user and token.
 */
package com.fenberix.yykb.bean.crowd;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserCrowdGoodsFollowReq extends BaseReq {
    private Integer page;

    public void setPage(Integer page) {
        this.page = page;
    }
}
