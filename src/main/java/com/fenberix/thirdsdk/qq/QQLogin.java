/*
 * Runs QQ login through the Tencent SDK. login first restores any cached session into the Tencent
 * instance. If that session is still valid, it reports success at once; otherwise it starts the
 * interactive login, and the answer comes back through QQListener. The hosting Activity must
 * forward onActivityResult so the SDK can deliver that answer to the listener made by the latest
 * login call. QQListener writes to result and callback.
 */
package com.fenberix.thirdsdk.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.fenberix.thirdsdk.ResStrings;
import com.fenberix.thirdsdk.ThirdLoginBase;
import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin extends ThirdLoginBase {

    public Tencent tencent;
    public ThirdResult result;
    ThirdLoginListener callback;
    /**
     * Replaced on each login call; onActivityResult always uses the latest one.
     */
    private IUiListener listener;

    public String scope = "get_simple_userinfo";

    @Override
    public void login(Context context, ThirdLoginListener callback) {
        super.login(context, callback);
        this.callback = callback;

        listener = new QQListener(this);
        if (tencent == null) {
            // Created here as well as in initSdk, so login also works when initSdk was never
            // called.
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        }

        if (tencent != null) {
            // This must run before the isSessionValid check, so a cached token can skip the login
            // screen.
            restoreSession();
            if (!tencent.isSessionValid()) {
                // context is cast to Activity, so login must be called with an Activity.
                tencent.login((Activity) context, scope, listener);
            } else {
                // Cached path: the token and openid come from the restored session, and no UI is
                // shown.
                result = new ThirdResult();
                result.setContent(tencent.getAccessToken());
                result.setExtra(tencent.getOpenId());
                this.callback.onSuccess(Platform.QQ, result);
            }
        } else {
            // Reached only when createInstance returned null.
            Toast.makeText(context, context.getString(ResStrings.ydg_qq_no_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the cached QQ session (token, openid, expiry) into the Tencent instance.
     */
    private void restoreSession() {
        String content = QQCache.loadContent();
        // With no cached content, the Tencent instance is left as it is.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject object = new JSONObject(content);
                String token = object.getString("access_token");
                String uid = object.getString("openid");
                // expires_in is read as a string because setAccessToken takes the expiry in that
                // form.
                String expires = object.getString("expires_in");
                tencent.setOpenId(uid);
                tencent.setAccessToken(token, expires);
            } catch (JSONException e) {
                // All three keys are read before anything is set, so a missing key leaves the
                // instance untouched.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initSdk(Context context) {
        super.initSdk(context);
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        }
    }

    @Override
    public void logout(Context context, ThirdLoginListener callback) {
        super.logout(context, callback);
        if (tencent != null) {
            // Only the SDK session is cleared. QQCache keeps its JSON, so the next login's
            // restoreSession applies it again.
            tencent.logout(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // listener is null if login has not run on this instance.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
