/*
 * Carries changes to a pending order: the transaction id, balance and red-packet choices, the
 * packet id, a delivery address id and the user's red-packet id. Setters store and getters return
 * each value unchanged, so any field left unset stays null when the request is built.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class UpdateUserPendingGoodsTranReq extends BaseReq {

    private String  transactionId;
    private Integer isBalanceBuy;
    private Integer isRedPacketBuy;
    private Integer redPacketId;
    private Integer userDeliveryId;                 // 地址ID
    /**
     * Stored separately from redPacketId. Both can be set at once, and neither setter touches the
     * other.
     */
    private Integer userRedPacketId;                // 红包ID

    public Integer getUserDeliveryId() {
        return userDeliveryId;
    }

    public void setUserDeliveryId(Integer userDeliveryId) {
        this.userDeliveryId = userDeliveryId;
    }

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

    public Integer getUserRedPacketId() {
        return userRedPacketId;
    }

    public void setUserRedPacketId(Integer userRedPacketId) {
        this.userRedPacketId = userRedPacketId;
    }

    @Override
    public String toString() {
        // Prints the transaction id, the payment fields and userRedPacketId under the label
        // UpdateNewGoodsTranReq. userDeliveryId is held but not printed.
        final StringBuilder sb = new StringBuilder("UpdateNewGoodsTranReq{");
        sb.append("transactionId='").append(transactionId).append('\'');
        sb.append(", isBalanceBuy=").append(isBalanceBuy);
        sb.append(", isRedPacketBuy=").append(isRedPacketBuy);
        sb.append(", redPacketId=").append(redPacketId);
        sb.append(", userRedPacketId=").append(userRedPacketId);
        sb.append('}');
        return sb.toString();
    }
}
