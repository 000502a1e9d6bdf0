/*
 * Fetches the recharge channel settings from the server and turns them into a PayConfig.
 * requestPayConfig saves the listener and submits task id 1 to a TaskQueue whose callback,
 * PayConfigRequestCallback, calls handleResponse with the server reply, or with null on error.
 * handleResponse reports the outcome to the listener once; clearListener drops it afterwards.
 */
package com.fenberix.yykb.pay;

import android.content.Context;

import com.fenberix.yykb.bean.pay.PayConfigItem;
import com.fenberix.yykb.bean.pay.QueryPayInfoConfigReq;
import com.fenberix.yykb.http.Response.pay.QueryPayInfoConfigResp;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

import java.util.List;

public class PayConfigLoader {

    /**
     * Queue that runs request tasks; its callback routes results back into handleResponse.
     */
    private TaskQueue httpClient;

    /** 数据加载完成后的回调方法 */
    private PayConfigListener listener;

    public PayConfigLoader() {
        httpClient = new TaskQueue();
        // The callback keeps a reference to this loader, so results reach handleResponse on this
        // instance.
        httpClient.setCallback(new PayConfigRequestCallback(this));
    }

    /**
     * 获取充值配置项
     */
    public void requestPayConfig(Context context, PayConfigListener loadListener) {

        // Replaces any earlier listener; only the latest one is told of the result.
        this.listener = loadListener;

        QueryPayInfoConfigReq request = new QueryPayInfoConfigReq();
        // Token is read from the static TokenManager field at the time of the call.
        request.setTokenId(TokenManager.token);
        AppPrefs sp = new AppPrefs(context);
        request.setUserId(sp.getUserId());

        // 发送http请求
        httpClient.submit(1, request);
    }

    /**
     * 清除监听器的引用
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * 处理http请求的结果，通过接口回调的形式通知，调用者
     *
     * @param response 充值信息获取结果
     */
    final void handleResponse(QueryPayInfoConfigResp response) {
        // With no listener (never set, or cleared), the response is dropped without any work.
        if (listener != null) {
            if(response==null){
                listener.onPayConfigLoaded(false,null);
                return;
            }
            // A null result or any value other than 0 counts as failure, e.g. result 1 gives
            // onPayConfigLoaded(false, null).
            if (response.getResult() == null || response.getResult() != 0) {
                listener.onPayConfigLoaded(false, null);
            } else {
                List<PayConfigItem> configItemList = response.getConfigList();
                PayConfig payConfig = new PayConfig();
                // A null config list still gives success, with every channel left false.
                if (configItemList != null) {
                    for (PayConfigItem item : configItemList) {
                        // Items without a pay type are skipped instead of unboxing null.
                        if (item.getPayType() == null) {
                            continue;
                        }
                        // Type 1 maps to Alipay, type 2 to WeChat, and other types are ignored; a
                        // later item of the same type overwrites an earlier one.
                        switch (item.getPayType()) {
                            case 1:
                                // Only an isAvailable of exactly 1 enables the channel; null or
                                // any other value disables it.
                                payConfig.alipayAvailable = item.getIsAvailable() != null && item.getIsAvailable() == 1;
                                break;
                            case 2:
                                payConfig.wechatAvailable = item.getIsAvailable() != null && item.getIsAvailable() == 1;
                                break;
                        }
                    }
                }
                listener.onPayConfigLoaded(true, payConfig);
            }
        }
    }
}
