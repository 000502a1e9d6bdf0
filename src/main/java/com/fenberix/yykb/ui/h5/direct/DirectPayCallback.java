/*
 * Resumes a direct purchase when the balance query answers. It closes the activity's progress
 * dialog so later pay taps are accepted again, then shows a balance error on failure, or on
 * success places the order with the returned orderFrom.
 */
package com.fenberix.yykb.ui.h5.direct;

import com.fenberix.yykb.ui.h5.BalanceCallback;

class DirectPayCallback implements BalanceCallback {

    final DirectDetailWeb web;
    final DirectBuyRequest order;

    DirectPayCallback(final DirectDetailWeb web, final DirectBuyRequest order) {
        this.web = web;
        this.order = order;
    }

    @Override
    public void onBalanceResult(boolean success, int orderFrom) {
        if (web.progressDialog3.isShowing())
            web.progressDialog3.dismiss();
        if (!success) {
            web.showBalanceError();
        } else {
            web.placeOrder(order, orderFrom);
        }
    }
}
