/*
 * Handles the dialog's "not paid" button. It reports a failed payment through the shared
 * PayManager, then closes the payment page.
 */
package com.github.dortelio.tpl;

import android.content.DialogInterface;

class CancelPayListener implements DialogInterface.OnClickListener {

    final PayWebView activity;

    CancelPayListener(PayWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayManager.getInstance().onPayFailed();
        activity.finish(); // 未支付，直接关闭页面
    }
}
