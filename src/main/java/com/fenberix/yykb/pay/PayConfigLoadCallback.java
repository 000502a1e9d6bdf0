/*
 * Receives the pay config result for PayConfigManager. On failure it shows a network error toast
 * and exits the app; on success it stores the config in the manager's payConfig.
 */
package com.fenberix.yykb.pay;

import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.utils.ToastUtils;

class PayConfigLoadCallback implements PayConfigListener {

    final PayConfigManager payManager;

    final PayConfigLoader loader;

    final Context context;

    PayConfigLoadCallback(PayConfigManager payManager, PayConfigLoader loader, Context context) {
        this.payManager = payManager;
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onPayConfigLoaded(boolean success, PayConfig payConfig) {

        // 清除引用的监听器
        loader.clearListener();

        if (!success) {
            ToastUtils.showToast(context, R.string.network_error);
            YykbApplication.exit();
        } else {
            // Filling payConfig makes later loadConfig calls skip the request.
            payManager.payConfig = payConfig;
        }
    }
}
