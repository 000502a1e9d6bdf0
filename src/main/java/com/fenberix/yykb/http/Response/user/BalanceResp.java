/*
 * Extends BaseResp with a read-only Integer balance, null when never set.
 */
package com.fenberix.yykb.http.Response.user;

import com.fenberix.yykb.bean.BaseResp;

public class BalanceResp extends BaseResp {
    private Integer balance;

    public Integer getBalance() {
        return balance;
    }
}
