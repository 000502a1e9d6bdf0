/*
 * A goods detail query holding an app id, a user id and a shelf goods id. Each field carries a
 * KvField annotation whose key string is identical to the field name. The class extends
 * SerializableBean instead of BaseReq, and toString prints all three fields.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.KvField;
import com.fenberix.yykb.bean.SerializableBean;

public class QueryGoodsDetailReq extends SerializableBean {
    /**
     * The key is a literal string that is separate from the field name, so renaming a field leaves
     * its annotated key unchanged unless the key is edited as well.
     */
    @KvField(key = "appId")
    private String appId;
    /**
     * 用户ID
     */
    @KvField(key = "userId")
    private String userId;
    @KvField(key = "shelfGoodsId")
    private Integer shelfGoodsId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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
        final StringBuilder sb = new StringBuilder("QueryGoodsDetailReq{");
        sb.append("appId='").append(appId).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", shelfGoodsId=").append(shelfGoodsId);
        sb.append('}');
        return sb.toString();
    }
}
