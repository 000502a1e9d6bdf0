/*
 * Single entry point for third-party sign-in. The constructor puts one login object for each of
 * QQ, SINA and WECHAT in an EnumMap, and each call is forwarded to the object for its platform.
 * init keeps the application context, which getContext returns, and initialises every platform
 * with it. setActivity and onActivityResult go to all platforms, not just one. The WeChat object
 * is also kept in its own field so that setLoginCallback can reach it.
 */
package com.fenberix.thirdsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.listener.LoginCallback;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;
import com.fenberix.thirdsdk.qq.QQLogin;
import com.fenberix.thirdsdk.wechat.WeChatAuthHelper;
import com.fenberix.thirdsdk.weibo.WeiboLogin;

import java.util.EnumMap;
import java.util.Map;

/**
 * 第三方登录入口: 每个平台一个登录实例
 */
public class ThirdSdkManager {

    /**
     * Created on the first getInstance call; that method is synchronized so two threads cannot
     * build two managers.
     */
    private static ThirdSdkManager instance;

    private final Map<Platform, ThirdLoginBase> logins = new EnumMap<>(Platform.class);
    private final WeChatAuthHelper weChat = new WeChatAuthHelper();
    private Context context;
    private String environment;

    private ThirdSdkManager() {
        logins.put(Platform.QQ, new QQLogin());
        logins.put(Platform.SINA, new WeiboLogin());
        logins.put(Platform.WECHAT, weChat);
    }

    public static synchronized ThirdSdkManager getInstance() {
        if (instance == null) {
            instance = new ThirdSdkManager();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
        for (ThirdLoginBase login : logins.values()) {
            login.init(this.context);
        }
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setActivity(Activity activity) {
        for (ThirdLoginBase login : logins.values()) {
            login.attachActivity(activity);
        }
    }

    /**
     * The context must be an Activity: the platforms start their sign-in screens from it.
     */
    public void login(Context context, Platform platform, ThirdLoginListener listener) {
        // A platform with no entry gives null from get, and this call then throws
        // NullPointerException.
        logins.get(platform).login(context, listener);
    }

    public void logout(Context context, Platform platform, ThirdLoginListener listener) {
        logins.get(platform).logout(context, listener);
    }

    /**
     * Called from the Activity's onActivityResult, so the platform that started a sign-in gets its
     * result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ThirdLoginBase login : logins.values()) {
            login.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setLoginCallback(LoginCallback callback) {
        weChat.setLoginCallback(callback);
    }
}
