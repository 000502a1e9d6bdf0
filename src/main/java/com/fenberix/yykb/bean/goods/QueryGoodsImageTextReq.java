/*
 * A request holding one shelf goods id on top of SerializableBean, with an explicit no-argument
 * constructor and no toString of its own.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.SerializableBean;

public class QueryGoodsImageTextReq extends SerializableBean {
    private Integer shelfGoodsId;

    public QueryGoodsImageTextReq() {
    }

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }
}
