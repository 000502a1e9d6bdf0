/*
 * A request that adds one stock goods id to what BaseReq defines, and prints it in toString.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class QueryBannerGoodsReq extends BaseReq {
    /**
     * Boxed Integer, so an unset id stays null and is printed as stockGoodsId=null.
     */
    private Integer stockGoodsId;

    public Integer getStockGoodsId() {
        return stockGoodsId;
    }

    public void setStockGoodsId(Integer stockGoodsId) {
        this.stockGoodsId = stockGoodsId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryBannerGoodsReq{");
        sb.append("stockGoodsId=").append(stockGoodsId);
        sb.append('}');
        return sb.toString();
    }
}
