/*
 * Carries a transaction id, goods id and goods type, all as Strings, for querying a transaction's
 * detail. Values are stored and returned unchanged.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class QueryTranDetailDivReq extends BaseReq {

    private String transactionId; // 交易号
    private String goodsId;
    private String goodsType;      // 商品类型

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String toString() {
        // Prints only transactionId and goodsId. goodsType is held but not included in this
        // string.
        final StringBuilder sb = new StringBuilder("QueryTranDetailDivReq{");
        sb.append("transactionId='").append(transactionId).append('\'');
        sb.append(", goodsId='").append(goodsId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
