/*
 * Receives QQ login outcomes for AuthActivity; a completed login is only written to the log, and
 * errors or cancels are ignored.
 */
package com.fenberix.threeloginqqlibrary;

import com.github.pridevik.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * 授权
 */
class QqAuthListener implements IUiListener {

    final AuthActivity activity;

    QqAuthListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        Logger.info("QQ :", o.toString());
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

}
