package com.fenberix.yykb.ui.user;

import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;

/**
 * Forwards a successful Weibo login to LoginActivity.thirdLogin with type 3. The app id and result
 * detail sit in later argument positions than for QQ.
 */
class WeiboLoginListener implements ThirdLoginListener {
    private final LoginActivity activity;

    WeiboLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Platform platform, ThirdResult result) {
        LoginActivity.thirdLogin(activity, "0",  3, result.getContent(),
                "", "", "YOUR_WEIBO_APP_ID",
                result.getDetail(), "");
    }

    @Override
    public void onFailure(Platform platform, ThirdResult result) {
        // A failed login closes the loading indicator.
        activity.dismissLoading();
    }
}
