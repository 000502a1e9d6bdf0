/*
 * Extends BaseResp with one read-only transactionId string, null when never set.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;

public class AddNewMultiGoodsTranResp extends BaseResp {
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }
}
