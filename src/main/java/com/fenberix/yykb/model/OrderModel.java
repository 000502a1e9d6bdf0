/*
 * Immutable holder for a third-party payment result; all four fields are final and set once by the
 * constructor.
 */
package com.fenberix.yykb.model;

/**
 * 第三方支付结果：结果码（0 成功）、提示、金额渠道和商户订单号
 */
public class OrderModel {

    private final Integer code;
    private final String msg;
    private final String amountChannel;
    private final String merchantId;

    public OrderModel(Integer code, String msg, String amountChannel, String merchantId) {
        this.code = code;
        this.msg = msg;
        this.amountChannel = amountChannel;
        this.merchantId = merchantId;
    }

    public Integer getCode() {
        // A boxed Integer, so it is null when the constructor got null; check for null before
        // unboxing it or comparing it with a number.
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
