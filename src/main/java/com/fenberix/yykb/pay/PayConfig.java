/*
 * Holds which recharge channels are turned on. The fields are package-private and default to
 * false; PayConfigLoader sets only the first two.
 */
package com.fenberix.yykb.pay;

/**
 * 支持的充值方式，从服务端获取
 */
public class PayConfig {

    // 支付宝充值渠道是否开启
    boolean alipayAvailable;

    // 微信充值渠道是否开启
    boolean wechatAvailable;

    // 其他支付渠道是否开启
    boolean otherAvailable;

    public boolean isAlipayAvailable() {
        return alipayAvailable;
    }

    public boolean isOtherAvailable() {
        return otherAvailable;
    }

    public boolean isWechatAvailable() {
        return wechatAvailable;
    }

}
