/*
 * Request bean carrying a prepayment amount, tranAmount, alongside the fields inherited from
 * BaseReq, to ask whether a red packet can apply to that amount.
 */
package com.fenberix.yykb.bean.redpacket;

import com.fenberix.yykb.bean.BaseReq;

/**
 * 预付款红包是否可用请求
 */
public class QueryUseTranRedPacketReq extends BaseReq {
    /**
     * 预付款金额
     */
    private Integer tranAmount;

    public Integer getTranAmount() {
        return tranAmount;
    }

    public void setTranAmount(Integer tranAmount) {
        this.tranAmount = tranAmount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUseTranRedPacketReq{");
        // A null amount prints as tranAmount=null rather than throwing.
        sb.append("tranAmount=").append(tranAmount);
        sb.append('}');
        return sb.toString();
    }
}
