/*
 * Request for one page of prizes won by the user named in toUserId. The page and pageSize fields
 * stay null unless they are set.
 */
package com.fenberix.yykb.bean.record;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserPrizeReq extends BaseReq {
    private String toUserId;
    private Integer page;
    private Integer pageSize;

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
