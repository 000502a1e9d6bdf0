/*
 * Request for a page of home goods for an app id, with an ordering type and a detail flag.
 */
package com.fenberix.yykb.bean.home;

import com.fenberix.yykb.bean.BaseReq;

public class QueryHomePageReq extends BaseReq {
    private String appId;
    private Integer page;
    private Integer pageSize;
    private Integer orderType;
    private Boolean orderDetail;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Sets both ordering fields together, so once this is called neither is null. The int and
     * boolean are boxed on assignment.
     */
    public void setOrderTypeByDetail(int orderType, boolean orderDetail) {
        this.orderType = orderType;
        this.orderDetail = orderDetail;
    }
}
