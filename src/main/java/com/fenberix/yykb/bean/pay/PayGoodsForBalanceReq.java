/*
 * Request to pay for a goods from the balance. It carries the transaction and shelf goods ids, an
 * amount, a pay type, an amount channel and the pay password.
 */
package com.fenberix.yykb.bean.pay;

import com.fenberix.yykb.bean.BaseReq;

public class PayGoodsForBalanceReq extends BaseReq {
    private String transactionId;
    private Integer shelfGoodsId;
    /**
     * An Integer, so the amount holds whole numbers only and is null when unset.
     */
    private Integer money;
    private Integer payType;
    private String amountChannel;
    private String payPassword;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setShelfGoodsId(Integer shelfGoodsId) {
        this.shelfGoodsId = shelfGoodsId;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setAmountChannel(String amountChannel) {
        this.amountChannel = amountChannel;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
