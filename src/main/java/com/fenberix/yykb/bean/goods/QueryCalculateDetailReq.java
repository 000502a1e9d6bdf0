/*
 * A query holding a user id and a shelf goods id. Unlike the sibling request types, it extends
 * SerializableBean rather than BaseReq, so it carries only these two fields plus whatever
 * SerializableBean provides.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.SerializableBean;

public class QueryCalculateDetailReq extends SerializableBean {
    private String userId;
    private Integer shelfGoodsId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getShelfGoodsId() {
        return shelfGoodsId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryCalculateDetailReq{");
        // The user id is wrapped in quotes, so null renders as userId='null'.
        sb.append("userId='").append(userId).append('\'');
        sb.append(", shelfGoodsId=").append(shelfGoodsId);
        sb.append('}');
        return sb.toString();
    }
}
