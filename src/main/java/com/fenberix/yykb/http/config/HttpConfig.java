package com.fenberix.yykb.http.config;

/**
 * 功能: 配置设定
 */
public class HttpConfig {
    public static Integer statusCode = null, errorCode = null;
    /** 话费卡、游戏卡兑换比例，由卡券查询填入 */
    public static Integer phoneCardRate = null, gameCardRate = null;
}
