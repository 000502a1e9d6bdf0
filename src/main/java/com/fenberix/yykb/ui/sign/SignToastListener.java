/*
 * Default listener that SignHelper uses. It shows a generic error toast for every error code and a
 * success toast when a reward is received, ignoring both the code and the rule.
 */
package com.fenberix.yykb.ui.sign;

import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;
import com.fenberix.yykb.utils.ToastUtils;

class SignToastListener implements SignListener{
    Context context;

    SignToastListener(Context context) {
        this.context = context;
    }

    @Override
    public void onError(int code) {
        ToastUtils.showToast(context, context.getString(R.string.sign_err));
    }

    @Override
    public void onSignReceived(SignRule signRule) {
        ToastUtils.showToast(context, context.getString(R.string.sign_succ));

    }
}
