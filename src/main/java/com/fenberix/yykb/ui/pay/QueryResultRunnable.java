/*
 * Moves a recharge query reply onto the UI thread; RechargeActivity creates it only for
 * QueryRechargeResultResp results, so the cast in run holds.
 */
package com.fenberix.yykb.ui.pay;

import com.fenberix.yykb.http.Response.pay.QueryRechargeResultResp;

class QueryResultRunnable implements Runnable{

    final RechargeActivity activity;
    final Object result;

    QueryResultRunnable(RechargeActivity activity, Object result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        activity.onQueryRechargeResultMainThread((QueryRechargeResultResp) result);
    }
}
