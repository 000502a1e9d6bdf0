/*
 * Extends BaseResp with a transactionId and a list of MultiOrderDetail, both read-only; same shape
 * as QueryUserPendingGoodsTranDetailResp.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.order.MultiOrderDetail;

import java.util.List;

public class QueryUserGoodsTranDetailResp extends BaseResp {
    private String transactionId;
    private List<MultiOrderDetail> detailList;

    public String getTransactionId() {
        return transactionId;
    }

    public List<MultiOrderDetail> getDetailList() {
        return detailList;
    }
}
