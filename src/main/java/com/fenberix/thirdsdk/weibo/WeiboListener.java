/*
 * Receives the Weibo SSO authorization result and turns it into a ThirdResult on the owning
 * WeiboLogin. A valid session stores the parsed token on the owner and caches it through
 * WeiboCache. It then reports the access token as content and the uid as detail. An invalid
 * session or an SDK exception is reported as a failure with code 1, and a cancel with code 2.
 */
package com.fenberix.thirdsdk.weibo;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;

class WeiboListener implements WeiboAuthListener {

    final WeiboLogin owner;

    WeiboListener(WeiboLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Bundle values) {

        // owner.token is replaced even when the parsed session turns out to be invalid.
        owner.token = Oauth2AccessToken.parseAccessToken(values);
        // For an invalid session, onFailure is called with the returned error code.
        if (owner.token.isSessionValid()) {
            String s = owner.token.getToken();
            owner.result = new ThirdResult();
            owner.result.setContent(s);
            owner.result.setDetail(owner.token.getUid());
            // Caching also resets the seven-day local expiry that login checks.
            WeiboCache.saveToken(owner.token);
            owner.callback.onSuccess(Platform.SINA, owner.result);
        } else {
            String code = values.getString("code");
            // The error text is whatever the bundle holds under code, which may be null.
            owner.result = new ThirdResult(1, code, "");
            owner.callback.onFailure(Platform.SINA, owner.result);
        }
    }

    @Override
    public void onCancel() {
        // Code 2 marks a cancel, as in the QQ flow.
        owner.result = new ThirdResult(2, "", "");
        owner.callback.onFailure(Platform.SINA, owner.result);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        com.github.pridevik.Logger.verbose("Sina", "Exception: " + e.getMessage());
        owner.result = new ThirdResult(1, e.getMessage(), "");
        owner.callback.onFailure(Platform.SINA, owner.result);
    }
}
