/*
 * A request that carries the id of one direct goods item on top of what BaseReq defines; toString
 * renders only that id.
 */
package com.fenberix.yykb.bean.direct;

import com.fenberix.yykb.bean.BaseReq;

public class QueryDirectGoodsDetailReq extends BaseReq {
    /**
     * Boxed, so it stays null until set, and toString then prints directGoodsId=null.
     */
    private Integer directGoodsId;

    public Integer getDirectGoodsId() {
        return directGoodsId;
    }

    public void setDirectGoodsId(Integer directGoodsId) {
        this.directGoodsId = directGoodsId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryDirectGoodsDetailReq{");
        sb.append("directGoodsId=").append(directGoodsId);
        sb.append('}');
        return sb.toString();
    }
}
