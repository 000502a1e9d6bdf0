/*
 * Callback invoked when the payment-failure bottom button is tapped.
 */
package com.fenberix.yykb.ui.pay.adapter;

public interface FinishListener {

    void onRetry();
}
