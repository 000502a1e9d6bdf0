/*
 * Base class for one platform's sign-in. init runs initSdk and then registerShare, and every step
 * is empty here, so a platform overrides only the steps it needs.
 */
package com.fenberix.thirdsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenberix.thirdsdk.listener.ThirdLoginListener;

/**
 * 各平台登录的基类: 平台按需覆盖各步骤
 */
public abstract class ThirdLoginBase {

    /**
     * ThirdSdkManager.init calls this with the application context.
     */
    public void init(Context context) {
        initSdk(context);
        registerShare(context);
    }

    public void initSdk(Context context) {
    }

    public void registerShare(Context context) {
    }

    public void attachActivity(Activity activity) {
    }

    public void login(Context context, ThirdLoginListener callback) {
    }

    public void logout(Context context, ThirdLoginListener callback) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
