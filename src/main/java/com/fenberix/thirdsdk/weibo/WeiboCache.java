/*
 * Stores the Weibo OAuth token in the waya_weibo SharedPreferences file and tracks a separate
 * local expiry. saveToken writes the whole token. saveAccessToken replaces only the access token
 * after a refresh. loadToken rebuilds an Oauth2AccessToken. isTokenExpired checks the local
 * expiry, not the token's own expiry time. Every method needs ThirdSdkManager to hold a Context.
 */
package com.fenberix.thirdsdk.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.fenberix.thirdsdk.ThirdSdkManager;

public class WeiboCache {

    public static void saveToken(Oauth2AccessToken token) {
        // A null token is only logged, and the stored values stay unchanged.
        if (token == null) {
            com.github.pridevik.Logger.verbose("TEST", "token == null");
        } else {
            SharedPreferences preferences = ThirdSdkManager.getInstance().getContext().getSharedPreferences("waya_weibo", Context.MODE_APPEND);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("uid", token.getUid());
            editor.putString("access_token", token.getToken());
            // The token's expiry time is stored under expires_in, and loadToken reads it back into
            // setExpiresTime.
            editor.putLong("expires_in", token.getExpiresTime());
            editor.putString("refresh_token", token.getRefreshToken());

            // cached login stays usable for seven days
            long expire = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L;
            // 7*24*60*60*1000 = 604,800,000 ms; the long factor makes the product long.
            editor.putLong("expire", expire);
            editor.apply();
        }
    }

    public static void saveAccessToken(String accessToken) {
        if (accessToken == null) {
            com.github.pridevik.Logger.verbose("TEST", "token == null");
        } else {
            SharedPreferences preferences = ThirdSdkManager.getInstance().getContext().getSharedPreferences("waya_weibo", Context.MODE_APPEND);
            SharedPreferences.Editor editor = preferences.edit();
            // Only access_token and expire change; uid, expires_in and refresh_token keep their
            // earlier values.
            editor.putString("access_token", accessToken);
            long expire = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L;
            // Each successful refresh starts a new seven-day window.
            editor.putLong("expire", expire);
            editor.apply();
        }
    }

    public static Oauth2AccessToken loadToken() {
        Oauth2AccessToken token = new Oauth2AccessToken();

        SharedPreferences preferences = ThirdSdkManager.getInstance().getContext().getSharedPreferences("waya_weibo", Context.MODE_APPEND);
        token.setUid(preferences.getString("uid", ""));
        token.setToken(preferences.getString("access_token", ""));
        // A missing value reads as 0.
        token.setExpiresTime(preferences.getLong("expires_in", 0));
        token.setRefreshToken(preferences.getString("refresh_token", ""));
        // access_token is empty only when nothing was saved, so null stands for "no cached token".
        return token.getToken().isEmpty() ? null : token;
    }

    public static boolean isTokenExpired() {
        long expire = ThirdSdkManager.getInstance().getContext().getSharedPreferences("waya_weibo", Context.MODE_APPEND).getLong("expire", 0);
        // A missing key reads as 0, so a token that was never saved counts as expired. Being
        // exactly at the expiry time also counts as expired.
        return expire <= System.currentTimeMillis();
    }
}
