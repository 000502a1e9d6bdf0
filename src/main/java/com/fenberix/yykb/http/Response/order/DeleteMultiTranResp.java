/*
 * Extends BaseResp with one read-only transactionId string, null when unset.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;

public class DeleteMultiTranResp extends BaseResp {
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
