/*
 * Request carrying a single transaction id, which stays null until it is set.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class DeleteMultiTranReq extends BaseReq {
    private String transactionId;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
