/*
 * Request for one page of marquee entries for an app id. Fields that are not set stay null.
 */
package com.fenberix.yykb.bean.home;

import com.fenberix.yykb.bean.BaseReq;

public class QueryMarqueeGoodsReq extends BaseReq {
    private String appId;
    private Integer page;
    private Integer pageSize;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
