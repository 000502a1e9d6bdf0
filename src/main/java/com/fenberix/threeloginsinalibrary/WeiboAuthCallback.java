/*
 * Handles the Weibo authorisation result for WBAuthActivity. It stores the parsed access token on
 * that activity and shows a long toast when the token is invalid or the SDK raises an exception. A
 * cancel does nothing.
 */
package com.fenberix.threeloginsinalibrary;

import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * 微博授权
 */
class WeiboAuthCallback implements WeiboAuthListener {

    final WBAuthActivity activity;

    WeiboAuthCallback(WBAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        activity.token = Oauth2AccessToken.parseAccessToken(bundle);
        activity.token.getToken();
        // An invalid session shows the bundle's code value in the toast.
        if (!activity.token.isSessionValid()) {
            Toast.makeText(activity, "Auth failed : " + bundle.getString("code"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
