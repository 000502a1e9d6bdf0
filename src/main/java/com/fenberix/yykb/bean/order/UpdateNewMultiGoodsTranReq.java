/*
 * Carries changes to an existing order: the transaction id, balance and red-packet choices, the
 * packet id and a delivery address id. All values pass through the setters and getters unchanged,
 * and unset fields stay null.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

// 这个类用于修改订单
@Deprecated
public class UpdateNewMultiGoodsTranReq extends BaseReq {

    private String  transactionId;
    private Integer isBalanceBuy;
    private Integer isRedPacketBuy;
    private Integer redPacketId;
    /**
     * userDeliveryId is the one field here that UpdateNewGoodsTranReq does not also hold.
     */
    private Integer userDeliveryId;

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

    @Override
    public String toString() {
        // The output lists transactionId and the three payment fields under the label
        // UpdateNewGoodsTranReq. userDeliveryId is not printed.
        final StringBuilder sb = new StringBuilder("UpdateNewGoodsTranReq{");
        sb.append("transactionId='").append(transactionId).append('\'');
        sb.append(", isBalanceBuy=").append(isBalanceBuy);
        sb.append(", isRedPacketBuy=").append(isRedPacketBuy);
        sb.append(", redPacketId=").append(redPacketId);
        sb.append('}');
        return sb.toString();
    }
}
