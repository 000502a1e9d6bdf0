/*
 * Carries changes to an existing order: the transaction id, the balance and red-packet payment
 * choices, and the packet id. Values are stored and returned as set with no checks, and unset
 * Integers stay null.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

// 这个类用于修改订单
@Deprecated
public class UpdateNewGoodsTranReq extends BaseReq {

    private String  transactionId;
    private Integer isBalanceBuy;
    private Integer isRedPacketBuy;
    private Integer redPacketId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Integer getIsBalanceBuy() {
        return isBalanceBuy;
    }

    public void setIsBalanceBuy(Integer isBalanceBuy) {
        this.isBalanceBuy = isBalanceBuy;
    }

    public Integer getIsRedPacketBuy() {
        return isRedPacketBuy;
    }

    public void setIsRedPacketBuy(Integer isRedPacketBuy) {
        this.isRedPacketBuy = isRedPacketBuy;
    }

    public Integer getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(Integer redPacketId) {
        this.redPacketId = redPacketId;
    }

    @Override
    public String toString() {
        // All four fields appear in the output. The String id is quoted, the Integers print bare,
        // and a null prints as null.
        final StringBuilder sb = new StringBuilder("UpdateNewGoodsTranReq{");
        sb.append("transactionId='").append(transactionId).append('\'');
        sb.append(", isBalanceBuy=").append(isBalanceBuy);
        sb.append(", isRedPacketBuy=").append(isRedPacketBuy);
        sb.append(", redPacketId=").append(redPacketId);
        sb.append('}');
        return sb.toString();
    }
}
