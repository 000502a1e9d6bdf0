/*
 * Reports the result of a recharge query as three Integer flags on top of BaseResp: whether this
 * was the first recharge, whether a phone is bound and whether a delivery address exists.
 */
package com.fenberix.yykb.http.Response.pay;

import com.fenberix.yykb.bean.BaseResp;

/**
 * 充值结果查询响应对象
 */
public class QueryRechargeResultResp extends BaseResp{
    /**
     * The flags are Integer, not boolean, so each can be null when absent. Compare them with
     * equals rather than ==, because boxed values outside the small cache are distinct objects.
     */
    private Integer isFirstRecharge;  //是否首次充值
    private Integer isBindPhone;      //是否有绑定手机号
    private Integer isHaveAddress;    //是否有收货地址

    public Integer getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(Integer isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public Integer getIsHaveAddress() {
        return isHaveAddress;
    }

    public void setIsHaveAddress(Integer isHaveAddress) {
        this.isHaveAddress = isHaveAddress;
    }

    public Integer getIsFirstRecharge() {
        return isFirstRecharge;
    }

    public void setIsFirstRecharge(Integer isFirstRecharge) {
        this.isFirstRecharge = isFirstRecharge;
    }

    @Override
    public String toString() {
        // Prints the flags in declaration order, and an unset flag prints as null.
        final StringBuilder sb = new StringBuilder("QueryRechargeResultResp{");
        sb.append("isFirstRecharge=").append(isFirstRecharge);
        sb.append(", isBindPhone=").append(isBindPhone);
        sb.append(", isHaveAddress=").append(isHaveAddress);
        sb.append('}');
        return sb.toString();
    }
}
