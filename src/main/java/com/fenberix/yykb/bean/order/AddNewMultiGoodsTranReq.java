/*
 * Carries the inputs for placing a goods order: goods id, count and type, spec and crowdGoodsId
 * values, a delivery address id, balance and red-packet choices, the payable total and
 * shopping-cart details. Values are stored and returned exactly as set, with no checks or
 * defaults, so unset fields remain null. Ids and the count travel as Strings, while the flags, the
 * price and the address and packet ids are Integers.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class AddNewMultiGoodsTranReq extends BaseReq {

    /**
     * goodsId and buyCount are Strings here, whereas MultiOrderDetail holds the same kinds of
     * values as Integers. Filling this request from a MultiOrderDetail therefore needs a
     * conversion to String.
     */
    private String      goodsId;                                 // 商品id
    private String      buyCount;                                // 购买数量
    private String      goodsType;                               // 商品类型
    private String      properTyIds;
    private String      crowdGoodsId;
    private Integer     userDeliveryId;
    /**
     * The buy flags are Integers rather than booleans, so their value is null, not false, until a
     * setter runs.
     */
    private Integer     isBalanceBuy;                            // 是否使用余额购买
    private Integer     isRedPacketBuy;                          // 是否使用红包
    private Integer     redPacketId;
    private Integer     goodsTotalPrice;                         // 应付
    /**
     * isShoppingCart and shoppingCartId are separate fields, and nothing here ties one to the
     * other. Setting the flag does not fill in the id.
     */
    private Integer     isShoppingCart;                          // 是否购物车购买
    private Integer     userRedPacketId;                         // 红包ID
    private String      shoppingCartId;                          // 购物车id

    public String getCrowdGoodsId() {
        return crowdGoodsId;
    }

    public void setCrowdGoodsId(String crowdGoodsId) {
        this.crowdGoodsId = crowdGoodsId;
    }

    public String getProperTyIds() {
        return properTyIds;
    }

    public void setProperTyIds(String properTyIds) {
        this.properTyIds = properTyIds;
    }

    public Integer getUserDeliveryId() {
        return userDeliveryId;
    }

    public void setUserDeliveryId(Integer userDeliveryId) {
        this.userDeliveryId = userDeliveryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public Integer getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(Integer goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public Integer getIsShoppingCart() {
        return isShoppingCart;
    }

    public void setIsShoppingCart(Integer isShoppingCart) {
        this.isShoppingCart = isShoppingCart;
    }

    public Integer getUserRedPacketId() {
        return userRedPacketId;
    }

    public void setUserRedPacketId(Integer userRedPacketId) {
        this.userRedPacketId = userRedPacketId;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    @Override
    public String toString() {
        // The output covers goodsId, buyCount, goodsType, the payment fields and shoppingCartId.
        // properTyIds, crowdGoodsId and userDeliveryId are held but do not appear in this string.
        final StringBuilder sb = new StringBuilder("AddNewMultiGoodsTranReq{");
        sb.append("goodsId='").append(goodsId).append('\'');
        sb.append(", buyCount='").append(buyCount).append('\'');
        sb.append(", goodsType='").append(goodsType).append('\'');
        sb.append(", isBalanceBuy=").append(isBalanceBuy);
        sb.append(", isRedPacketBuy=").append(isRedPacketBuy);
        sb.append(", redPacketId=").append(redPacketId);
        sb.append(", goodsTotalPrice=").append(goodsTotalPrice);
        sb.append(", isShoppingCart=").append(isShoppingCart);
        sb.append(", userRedPacketId=").append(userRedPacketId);
        sb.append(", shoppingCartId=").append(shoppingCartId);
        sb.append('}');
        return sb.toString();
    }
}
