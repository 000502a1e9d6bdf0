/*
 * Receives payment results from the payment library and reposts them to the main thread as a
 * PayResultRunnable.
 */
package com.fenberix.yykb;

/**
 * 支付回调
 */
class PayCallback implements com.github.dortelio.tpl.PayCallback {

    final YykbApplication application;

    PayCallback(YykbApplication application) {
        this.application = application;
    }

    @Override
    public void onPayResult(final Integer ret, final String playload, final String msg) {
        // Results that arrive after exit has cleared the instance are dropped.
        if (YykbApplication.instance != null)
            application.mainHandler.post(new PayResultRunnable(this, ret, msg, playload));
    }

}
