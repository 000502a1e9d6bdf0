/*
 * Turns the QQ SDK's login callbacks into a ThirdResult, stores it on the owning QQLogin and
 * passes it to that login's callback. A completed login takes access_token and openid from the
 * JSON and caches the whole object so a later session can be restored. A missing key or an SDK
 * error is reported as a failure with code 1. A cancel is reported as a failure with code 2.
 */
package com.fenberix.thirdsdk.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.fenberix.thirdsdk.bean.Platform;
import com.fenberix.thirdsdk.bean.ThirdResult;

import org.json.JSONException;
import org.json.JSONObject;

class QQListener implements IUiListener {

    final QQLogin owner;

    QQListener(QQLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object object) {
        com.github.pridevik.Logger.verbose("QQLogic", "Object: " + (object == null ? "null" : object.getClass().getSimpleName()));

        // A fresh result on each outcome means no values are left over from an earlier attempt.
        owner.result = new ThirdResult();
        JSONObject jsonObject = (JSONObject) object;
        try {
            owner.result.setContent(jsonObject.getString("access_token"));
            owner.result.setExtra(jsonObject.getString("openid"));
            // This runs only after both keys were read, so JSON missing either key is never
            // cached. restoreSession later also needs expires_in from this object.
            QQCache.saveContent(jsonObject.toString());

            owner.callback.onSuccess(Platform.QQ, owner.result);
        } catch (JSONException e) {
            e.printStackTrace();

            // A missing key still reaches the callback, as a code 1 failure that carries the parse
            // message.
            owner.result.setCode(1);
            owner.result.setError(e.getMessage());
            owner.callback.onFailure(Platform.QQ, owner.result);
        }
    }

    @Override
    public void onError(UiError uiError) {
        com.github.pridevik.Logger.verbose("QQLogic", "uiError: " + uiError);

        owner.result = new ThirdResult();
        owner.result.setCode(1);
        owner.result.setError(uiError.errorMessage);
        owner.callback.onFailure(Platform.QQ, owner.result);
    }

    @Override
    public void onCancel() {
        com.github.pridevik.Logger.verbose("QQLogic", "cancel: ");

        // A cancel uses code 2 with empty strings, so callers can tell it apart from an error.
        owner.result = new ThirdResult(2, "", "");
        owner.callback.onFailure(Platform.QQ, owner.result);
    }
}
