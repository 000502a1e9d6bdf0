/*
 * Model for the summary row, shared between OrderAdapter's bind code and the click listeners. It
 * holds the totals, red packet and balance along with the user's balance and payment choices.
 * Payment availability and the connection check are not stored; they are read from
 * PayConfigManager on each call.
 */
package com.fenberix.yykb.ui.order.confirm;

import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.utils.ListUtils;

/**
 * 订单总计信息
 */

public class OrderSummary implements ViewTyped {

    private int totalPrice;
    private UserRedPacket redPacket = null;
    private int balance;
    private int redPacketAmount = 0;
    /**
     * The adapter writes this on each summary bind, holding the amount still due after the red
     * packet and balance, cut to an int.
     */
    private int payable = 0;
    private boolean balanceSelected = false;

    // 支付方式
    private int selectedPayType = -1;
    /**
     * Passed to PriceUtils.setConfirmOrderPrice to fill the price title.
     */
    private Integer extra;

    @Override
    public int getViewType() {
        return OrderAdapter.TYPE_BOTTOM_OP;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public UserRedPacket getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(UserRedPacket redPacket) {
        this.redPacket = redPacket;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public boolean isBalanceSelected() {
        return balanceSelected;
    }

    public void setBalanceSelected(boolean balanceSelected) {
        this.balanceSelected = balanceSelected;
    }

    /**
     * Compares the balance with the total alone and ignores any red packet; a balance of 3000
     * against a total of 5000 gives false.
     */
    public boolean isBalanceSufficient() {
        return balance >= totalPrice;
    }

    /**
     * -1 means no payment type is chosen; the pay listeners and the adapter's zero-due case set it
     * back to -1.
     */
    public int getSelectedPayType() {
        return selectedPayType;
    }

    public void setSelectedPayType(int selectedPayType) {
        this.selectedPayType = selectedPayType;
    }

    public int getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(int redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public int getPayable() {
        return payable;
    }

    public void setPayable(int payable) {
        this.payable = payable;
    }

    public boolean isWxAvailable() {
        return PayConfigManager.getInstance().getPayConfig().isWechatAvailable();
    }

    public boolean isAlipayAvailable() {
        return PayConfigManager.getInstance().getPayConfig().isAlipayAvailable();
    }
    public boolean isUnionAvailable() {
        return PayConfigManager.getInstance().getPayConfig().isOtherAvailable();
    }

    /**
     * True when ListUtils.isNotEmpty holds for PayConfigManager's pay item list.
     */
    public boolean isNetworkConnected() {
        return ListUtils.isNotEmpty(PayConfigManager.getPayItems());
    }

    public Integer getExtra() {
        return extra;
    }

    public void setExtra(Integer extra) {
        this.extra = extra;
    }
}
