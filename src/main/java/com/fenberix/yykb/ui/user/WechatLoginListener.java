package com.fenberix.yykb.ui.user;

import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;

/**
 * Forwards a successful WeChat login to LoginActivity.thirdLogin with type 5. The loading
 * indicator is closed first. It passes the result content, extra and detail, with null for the
 * unused arguments.
 */
class WechatLoginListener implements ThirdLoginListener {
    private final LoginActivity activity;

    WechatLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Platform platform, ThirdResult result) {
        activity.dismissLoading();

        LoginActivity.thirdLogin(activity,"0", 5,
                result.getContent(), "YOUR_WECHAT_APP_ID",
                result.getExtra(), null, result.getDetail(), null);
    }

    @Override
    public void onFailure(Platform platform, ThirdResult result) {

    }
}
