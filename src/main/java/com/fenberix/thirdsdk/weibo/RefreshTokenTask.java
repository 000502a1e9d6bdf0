/*
 * WeiboLogin hands this task to its single-thread executor. It refreshes the cached access token
 * off the calling thread, using the refresh token captured when the task was built.
 */
package com.fenberix.thirdsdk.weibo;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

class RefreshTokenTask implements Runnable {

    final WeiboLogin owner;
    final Oauth2AccessToken token;

    RefreshTokenTask(WeiboLogin owner, Oauth2AccessToken token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        owner.refreshAccessToken(token.getRefreshToken());
    }
}
