/*
 * Forwards a tap on the payment-failure bottom button to the adapter's FinishListener as onRetry,
 * and does nothing while no listener is set.
 */
package com.fenberix.yykb.ui.pay.adapter;

import android.view.View;

class FailBottomClickListener implements View.OnClickListener {

    final PayFailBottomAdapter adapter;

    FailBottomClickListener(PayFailBottomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onRetry();
        }
    }
}
