package com.fenberix.yykb.bean.user;

import com.fenberix.yykb.bean.BaseReq;

/**
 * Paging request on top of BaseReq: page, page size and a type code, all nullable Integers set
 * only through setters.
 */
public class PayInfoReq extends BaseReq {
    private Integer page;
    private Integer pageSize;
    private Integer type;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
