package com.github.dortelio.tpl;

public interface PayCallback {

    /**
     * @param status 0-成功，1-失败，2-取消，3-未安装支付应用
     * @param orderId 订单ID
     * @param message 状态说明
     */
    void onPayResult(Integer status, String orderId, String message);

}
