package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Weibo SDK's sign-in (not served; Weibo sign-in is not rebuilt): a sign-in
 * answers as a user who cancels.
 */
public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /**
     * The stand-in delivers no sign-in result through an Activity.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
