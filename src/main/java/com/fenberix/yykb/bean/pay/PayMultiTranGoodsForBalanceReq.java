/*
 * Request carrying only the transaction id of the order to pay, which is null until set.
 */
package com.fenberix.yykb.bean.pay;

import com.fenberix.yykb.bean.BaseReq;

public class PayMultiTranGoodsForBalanceReq extends BaseReq {
    private String transactionId;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
