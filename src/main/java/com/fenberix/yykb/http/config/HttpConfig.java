/*
 * Holds four process-wide static Integer settings, each null until something assigns it.
 */
package com.fenberix.yykb.http.config;

/**
 * 功能: 配置设定
 */
public class HttpConfig {
    public static Integer statusCode = null, errorCode = null, phoneCardRate = null, gameCardRate = null;
}
