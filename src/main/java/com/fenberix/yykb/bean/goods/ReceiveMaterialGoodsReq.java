/*
 * A request naming one prize id and one user delivery id on top of what BaseReq defines. Both
 * fields are boxed and unchecked, and toString prints both.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class ReceiveMaterialGoodsReq extends BaseReq {
    /**
     * Boxed, so it stays null until set; toString then shows prizeId=null.
     */
    private Integer prizeId;
    private Integer userDeliveryId;

    public Integer getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Integer prizeId) {
        this.prizeId = prizeId;
    }

    public Integer getUserDeliveryId() {
        return userDeliveryId;
    }

    public void setUserDeliveryId(Integer userDeliveryId) {
        this.userDeliveryId = userDeliveryId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ReceiveMaterialGoodsReq{");
        sb.append("prizeId=").append(prizeId);
        sb.append(", userDeliveryId=").append(userDeliveryId);
        sb.append('}');
        return sb.toString();
    }
}
