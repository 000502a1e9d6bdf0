/*
 * Runs WeChat sign-in: login opens WXEntryActivity for a result, and onActivityResult turns the
 * returned ThirdResult into a success or failure call on the listener that login saved. login must
 * therefore come before the result arrives. A separate LoginCallback, set through
 * setLoginCallback, receives plain logged-in flags from setLoginState.
 */
package com.fenberix.thirdsdk.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fenberix.thirdsdk.ThirdLoginBase;
import com.fenberix.thirdsdk.listener.LoginCallback;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;
import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.yykb.wxapi.WXEntryActivity;

/**
 * 微信第三方登录
 */
public class WeChatAuthHelper extends ThirdLoginBase {

    /**
     * Set by login; while null, results are still stored but not reported.
     */
    private ThirdLoginListener listener;

    private ThirdResult result;

    public String code = null;

    private LoginCallback loginCallback;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context) {

        super.init(context);
    }

    @Override
    public void login(Context context, ThirdLoginListener l) {
        super.login(context, l);
        this.listener = l;
        Intent intent = new Intent(context, WXEntryActivity.class);
        // The auth extra and request code 3991 pair this launch with the check in
        // onActivityResult; the cast below requires context to be an Activity.
        intent.putExtra("extra_auth", true);
        ((Activity) context).startActivityForResult(intent, 3991);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 3991) {
            if (resultCode == Activity.RESULT_OK) {
                if (result != null) {
                    this.result = result.getParcelableExtra("wechat_result");
                    if (listener != null) {
                        // A code of 0 reports success; any other code is passed to onFailure with
                        // the same result object.
                        if (this.result.getCode() == 0) {
                            listener.onSuccess(Platform.WECHAT, this.result);
                        } else {
                            listener.onFailure(Platform.WECHAT, this.result);
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled activity yields a ThirdResult with code 2 and empty strings; result
                // codes other than OK and CANCELED are ignored.
                this.result = new ThirdResult(2, "", "");
                if (listener != null) {
                    listener.onFailure(Platform.WECHAT, this.result);
                }
            }
        }
    }

    public void setLoginState(final boolean isLogin) {
        // Does nothing until setLoginCallback has supplied a callback.
        if (loginCallback == null)
            return;
        loginCallback.onResult(isLogin);
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }
}
