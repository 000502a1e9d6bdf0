/*
 * Identifies which login platform a result or callback refers to.
 */
package com.fenberix.thirdsdk.bean;

/**
 * 支持的平台
 */
public enum Platform {
    QQ, WECHAT, SINA
}
