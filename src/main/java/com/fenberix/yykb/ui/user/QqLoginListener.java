package com.fenberix.yykb.ui.user;

import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;
import com.fenberix.thirdsdk.listener.ThirdLoginListener;

/**
 * Forwards a successful QQ login to LoginActivity.thirdLogin with type 2, the result content, the
 * app id and the result extra.
 */
class QqLoginListener implements ThirdLoginListener {
    private final LoginActivity activity;

    QqLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Platform platform, ThirdResult result) {
        LoginActivity.thirdLogin(activity,"0", 2,  result.getContent(),
                "YOUR_QQ_APP_ID",
                result.getExtra(), "", "", "");
    }

    @Override
    public void onFailure(Platform platform, ThirdResult result) {

    }
}
