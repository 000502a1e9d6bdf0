/*
 * Carries the inputs for placing an order for one stock item: the item id, a count, flags for
 * paying from balance or with a red packet, the packet ids, the payable total and a shopping-cart
 * flag. Each setter stores its value as given and each getter returns it unchanged. Nothing is
 * validated or defaulted here, so any field left unset stays null.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

// 添加新的商品交易
@Deprecated
public class AddNewGoodsTranReq extends BaseReq {

    private String      stockGoodsId;
    /**
     * The count is kept as a String, not a number, so no parsing or range check happens on it in
     * this class.
     */
    private String      buyCount;
    private Integer     isBalanceBuy;
    private Integer     isRedPacketBuy;
    private Integer     redPacketId;
    private Integer     goodsTotalPrice;
    private Integer     isShoppingCart;

    /**
     * Held apart from redPacketId. The two ids are set and read independently, and toString prints
     * both.
     */
    private Integer     userRedPacketId;

    public Integer getUserRedPacketId() {
        return userRedPacketId;
    }

    public void setUserRedPacketId(Integer userRedPacketId) {
        this.userRedPacketId = userRedPacketId;
    }

    public Integer getIsShoppingCart() {
        return isShoppingCart;
    }

    public void setIsShoppingCart(Integer isShoppingCart) {
        this.isShoppingCart = isShoppingCart;
    }

    public Integer getIsRedPacketBuy() {
        return isRedPacketBuy;
    }

    public void setIsRedPacketBuy(Integer isRedPacketBuy) {
        this.isRedPacketBuy = isRedPacketBuy;
    }

    public String getStockGoodsId() {
        return stockGoodsId;
    }

    public void setStockGoodsId(String stockGoodsId) {
        this.stockGoodsId = stockGoodsId;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public Integer getIsBalanceBuy() {
        return isBalanceBuy;
    }

    public void setIsBalanceBuy(Integer isBalanceBuy) {
        this.isBalanceBuy = isBalanceBuy;
    }

    public Integer getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(Integer redPacketId) {
        this.redPacketId = redPacketId;
    }

    public Integer getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(Integer goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and Integer fields bare. A null field
        // prints as null rather than failing.
        final StringBuilder sb = new StringBuilder("AddNewGoodsTransactionReq{");
        sb.append("stockGoodsId='").append(stockGoodsId).append('\'');
        sb.append(", buyCount='").append(buyCount).append('\'');
        sb.append(", isBalanceBuy=").append(isBalanceBuy);
        sb.append(", isRedPacketBuy=").append(isRedPacketBuy);
        sb.append(", redPacketId=").append(redPacketId);
        sb.append(", goodsTotalPrice=").append(goodsTotalPrice);
        sb.append(", isShoppingCart=").append(isShoppingCart);
        sb.append(", userRedPacketId=").append(userRedPacketId);
        sb.append('}');
        return sb.toString();
    }
}
