/*
 * Told whether a sign-in succeeded; ThirdSdkManager passes it to the WeChat helper.
 */
package com.fenberix.thirdsdk.listener;

/**
 * 登录状态回调
 */
public interface LoginCallback {

    void onResult(boolean success);
}
