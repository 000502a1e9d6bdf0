/*
 * Request bean asking whether the current user has bought a given shelf goods item. It adds
 * shelfGoodsId to the userId inherited from BaseReq, and toString prints both.
 */
package com.fenberix.yykb.bean.record;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 查询用户是否购买过某个现货产品
 */
public class QueryUserBuyCountReq extends BaseReq {
    /**
     * 现货产品id
     */
    private Integer shelfGoodsId;

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUserBuyCountReq{");
        // userId is read straight from the BaseReq field, so an unset value prints as the text
        // null.
        sb.append("userId='").append(userId).append('\'');
        sb.append(", shelfGoodsId=").append(shelfGoodsId);
        sb.append('}');
        return sb.toString();
    }
}
