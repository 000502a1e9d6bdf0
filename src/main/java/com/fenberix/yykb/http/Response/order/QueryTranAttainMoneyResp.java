/*
 * Extends BaseResp with a read-only Integer attainMoney, null when never set.
 */
package com.fenberix.yykb.http.Response.order;

import com.fenberix.yykb.bean.BaseResp;

public class QueryTranAttainMoneyResp extends BaseResp {
    private Integer attainMoney;

    public Integer getAttainMoney() {
        return attainMoney;
    }
}
