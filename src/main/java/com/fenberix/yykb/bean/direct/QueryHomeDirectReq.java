/*
 * Request carrying only a page number, which stays null until setPage is called.
 */
package com.fenberix.yykb.bean.direct;

import com.fenberix.yykb.bean.BaseReq;

public class QueryHomeDirectReq extends BaseReq {
    private Integer page;

    public void setPage(Integer page) {
        this.page = page;
    }
}
