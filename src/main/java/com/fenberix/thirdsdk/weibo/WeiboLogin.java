/*
 * Runs Weibo login through SsoHandler, and prefers a cached token. When WeiboCache holds a
 * non-empty token whose seven-day local window has not passed, login reports success at once. If a
 * refresh token exists, it also refreshes the token in the background for later logins. Otherwise
 * it starts SSO authorization, and WeiboListener writes the outcome to result, token and callback.
 * The hosting Activity must forward onActivityResult so ssoHandler can finish. The background
 * refresh calls the OAuth token endpoint and stores only the new access token.
 */
package com.fenberix.thirdsdk.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.fenberix.thirdsdk.ThirdLoginBase;
import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboLogin extends ThirdLoginBase {

    public ThirdLoginListener callback;
    Oauth2AccessToken token;
    private AuthInfo authInfo;
    private SsoHandler ssoHandler;
    private boolean authStarted = false;
    /**
     * One thread, so refreshes run one at a time in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    public ThirdResult result;

    @Override
    public void login(Context context, ThirdLoginListener callback) {
        super.login(context, callback);
        this.callback = callback;

        // Built once per instance, unless attachActivity replaces it.
        if (authInfo == null) {
            String scope = "email"
                    + ",direct_messages_read"
                    + ",direct_messages_write"
                    + ",friendships_groups_read"
                    + ",friendships_groups_write"
                    + ",statuses_to_me_read"
                    + ",follow_app_official_microblog"
                    + ",invitation_write";
            authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", scope);
        }

        // A new handler is made on every call, and context must be an Activity for this cast.
        ssoHandler = new SsoHandler((Activity) context, authInfo);

        Oauth2AccessToken weiboToken = WeiboCache.loadToken();
        // No cached token and an expired local window both lead to a fresh SSO authorization.
        if(weiboToken == null){
            ssoHandler.authorize(new WeiboListener(this));
        } else if (WeiboCache.isTokenExpired()) {
            ssoHandler.authorize(new WeiboListener(this));
        } else {//使用缓存的token
            String token = weiboToken.getToken();
            if (TextUtils.isEmpty(token)) {
                ssoHandler.authorize(new WeiboListener(this));
            } else {
                String refreshToken = weiboToken.getRefreshToken();
                if (!TextUtils.isEmpty(refreshToken)) {
                    // The refresh runs in the background. The result below still carries the old
                    // token; the new one only reaches the cache.
                    executor.execute(new RefreshTokenTask(this, weiboToken));
                }
                result = new ThirdResult();
                result.setContent(token);
                result.setDetail(weiboToken.getUid());
                // Called on the caller's thread, before any refresh finishes.
                callback.onSuccess(Platform.SINA, result);
            }
        }


    }

    @Override
    public void initSdk(Context context) {
        super.initSdk(context);
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        // Rebuilds authInfo with the Activity and replaces any instance that login built.
        String scope = "email"
                + ",direct_messages_read"
                + ",direct_messages_write"
                + ",friendships_groups_read"
                + ",friendships_groups_write"
                + ",statuses_to_me_read"
                + ",follow_app_official_microblog"
                + ",invitation_write";
        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", scope);
    }

    /**
     * Static, so every WeiboLogin shares one share API, created the first time registerShare runs.
     */
    private static IWeiboShareAPI shareApi;

    @Override
    public void registerShare(Context context) {
        super.registerShare(context);
        if (shareApi == null) {
            shareApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        }
        // Registers only when the installed Weibo app supports the share API.
        if (shareApi.isWeiboAppSupportAPI()) {
            shareApi.registerApp();
        }
    }

    @Override
    public void logout(Context context, ThirdLoginListener callback) {
        // WeiboCache is not cleared, so the next login can still succeed from the cached token.
        super.logout(context, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ssoHandler is null until login has run, and then this call does nothing.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Exchanges the refresh token for a new access token and caches it.
     */
    void refreshAccessToken(String refreshToken) {
        // The app key, secret, redirect URI and refresh token all go into the query string of a
        // POST.
        String urlStr = String.format("https://api.weibo.com/oauth2/access_token?client_id=%s&client_secret=%s&grant_type=refresh_token&redirect_uri=%s&refresh_token=%s", "YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html", refreshToken);
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Accepts any 2xx code; for example, 200/100 = 2 passes and 304/100 = 3 is skipped
            // without a read.
            if (responseCode / 100 == 2) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), Charset.forName("utf-8")));
                StringBuilder builder = new StringBuilder();
                try {
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                } finally {
                    // The reader is closed even if reading fails partway.
                    reader.close();
                }
                JSONObject jsonObject = new JSONObject(builder.toString());
                // A missing access_token gives null, which saveAccessToken only logs, so the cache
                // stays unchanged.
                String accessToken = jsonObject.optString("access_token", null);
                WeiboCache.saveAccessToken(accessToken);
            }
            } finally {
                // Disconnects whether or not the response was read or parsed.
                connection.disconnect();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
