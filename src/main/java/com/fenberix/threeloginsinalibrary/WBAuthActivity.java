package com.fenberix.threeloginsinalibrary;

import android.app.Activity;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博授权页: WeiboAuthCallback 把授权得到的 token 存在这里
 */
public class WBAuthActivity extends Activity {
    public Oauth2AccessToken token;
}
