/*
 * Carries one payment result onto the main thread. It forwards code, message and payload to the
 * UI-side PayManager, not the payment library's manager configured in YykbApplication.
 */
package com.fenberix.yykb;

import com.fenberix.yykb.ui.pay.PayManager;

class PayResultRunnable implements Runnable {

    final PayCallback outer;
    final Integer code;
    final String message;
    final String data;

    PayResultRunnable(PayCallback outer, Integer code, String message, String data) {
        this.outer = outer;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public void run() {
        PayManager.getInstance().notifyPayResult(code, message, null, data);
    }

}
