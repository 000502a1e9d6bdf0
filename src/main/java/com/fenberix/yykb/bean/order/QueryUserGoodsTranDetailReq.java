/*
 * Request naming one order by its numeric id and by its transaction id. Either one can be left
 * null.
 */
package com.fenberix.yykb.bean.order;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserGoodsTranDetailReq extends BaseReq {
    private Integer id;
    private String transactionId;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
