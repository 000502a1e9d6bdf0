/*
 * Handles the dialog's "paid" button. It starts background polling of the current order, then
 * closes the payment page without waiting for the result.
 */
package com.github.dortelio.tpl;

import android.content.DialogInterface;

class ConfirmPayListener implements DialogInterface.OnClickListener {

    final PayWebView activity;

    ConfirmPayListener(PayWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayManager.getInstance().queryOrder(); // 已支付，则查询订单
        activity.finish();
    }
}
