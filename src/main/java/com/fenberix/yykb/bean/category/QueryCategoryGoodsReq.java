/*
 * Request for one page of a category's goods, with a category id and a page number beside
 * BaseReq's user id and token.
 */
package com.fenberix.yykb.bean.category;

import com.fenberix.yykb.bean.BaseReq;

public class QueryCategoryGoodsReq extends BaseReq {
    private Integer categoryId;
    private Integer page;

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
