/*
 * Request attaching a message to one goods of a transaction, named by transaction id, goods id and
 * goods type.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class AddTranMessageReq extends BaseReq {
    private String transactionId;
    /**
     * Goods id and goods type are strings here, unlike the Integer ids in the payment beans.
     */
    private String goodsId;
    private String goodsType;
    private String message;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
