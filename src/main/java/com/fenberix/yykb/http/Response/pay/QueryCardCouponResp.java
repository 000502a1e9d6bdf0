/*
 * Carries two integer rates from a card coupon query on top of the BaseResp fields, one for phone
 * cards and one for game cards. Both are boxed Integers and read as null when the reply did not
 * set them.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;

public class QueryCardCouponResp extends BaseResp {
    private Integer phoneCardRate;
    private Integer gameCardRate;

    public Integer getPhoneCardRate() {
        return phoneCardRate;
    }

    public void setPhoneCardRate(Integer phoneCardRate) {
        this.phoneCardRate = phoneCardRate;
    }

    public Integer getGameCardRate() {
        return gameCardRate;
    }

    public void setGameCardRate(Integer gameCardRate) {
        this.gameCardRate = gameCardRate;
    }

    @Override
    public String toString() {
        // Prints both rates in order, and an unset rate appears as null.
        final StringBuilder sb = new StringBuilder("QueryCardCouponResp{");
        sb.append("phoneCardRate=").append(phoneCardRate);
        sb.append(", gameCardRate=").append(gameCardRate);
        sb.append('}');
        return sb.toString();
    }
}
