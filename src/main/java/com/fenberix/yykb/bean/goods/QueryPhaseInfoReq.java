/*
 * A paged request for records of one shelf goods id and goods number. The paging fields start at
 * page 0 with 8 rows per page, so a request built with only the id and number set asks for that
 * first page of eight.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class QueryPhaseInfoReq extends BaseReq {
    private Integer shelfGoodsId;
    private String goodsNumber;
    //分页 page:当前页 pageSize：一页显示几条数据
    private Integer page=0;
    private Integer pageSize=8;

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryPhaseInfoReq{");
        // The text opens with a comma, for example QueryPhaseInfoReq{, shelfGoodsId=5,
        // goodsNumber='A1', page=0, pageSize=8}.
        sb.append(", shelfGoodsId=").append(shelfGoodsId);
        sb.append(", goodsNumber='").append(goodsNumber).append('\'');
        sb.append(", page=").append(page);
        sb.append(", pageSize=").append(pageSize);
        sb.append('}');
        return sb.toString();
    }
}
