/*
 * A request that adds one shelf goods id to what BaseReq defines, with no toString of its own.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class QueryRevealResultReq extends BaseReq {
    private Integer shelfGoodsId;

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }
}
