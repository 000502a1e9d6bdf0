/*
 * Receives the outcome of a platform sign-in through onSuccess or onFailure, with the platform and
 * its ThirdResult.
 */
package com.fenberix.thirdsdk.listener;

import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;

/**
 * 第三方登录结果回调
 */
public interface ThirdLoginListener {

    void onSuccess(Platform platform, ThirdResult result);

    void onFailure(Platform platform, ThirdResult result);
}
