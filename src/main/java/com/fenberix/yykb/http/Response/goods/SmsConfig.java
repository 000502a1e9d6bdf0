package com.fenberix.yykb.http.Response.goods;

/**
 * The SMS payment settings of QuerySmsConfigResp.
 */
public class SmsConfig {
}
