/*
 * Queries the current user's balance through a task queue and reports it through a
 * BalanceCallback. queryBalance stores the callback, builds a request from the token and the
 * stored user id, and submits it under request code 1222. The queue then calls process to run the
 * BalanceRequest, followed by onSuccess or onError. release clears the callback, so any later
 * result is dropped.
 */
package com.fenberix.yykb.ui.h5;

import android.content.Context;

import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.http.request.BalanceRequest;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

public class BalancePresenter extends RequestExecutor implements TaskCallback {

    private BalanceCallback callback;
    private Context context;
    private TaskQueue requestHelper;

    public BalancePresenter(Context context) {
        this.context = context;
        this.requestHelper = new TaskQueue();
        requestHelper.setCallback(this);
    }

    public void release() {
        callback = null;
    }

    public void queryBalance(BalanceCallback callback) {
        // Only one callback is held, so a second query made before the first returns replaces it,
        // and both results go to the newer callback.
        this.callback = callback;
        BalanceReq req = new BalanceReq();
        req.setTokenId(TokenManager.token);
        req.setUserId(new AppPrefs(context).getUserId());
        requestHelper.submit(1222, req);
    }

    @Deprecated
    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        switch (requestCode) {
            case 1222:
                return execute(new BalanceRequest((BalanceReq) params[0]));
        }
        // Any request code other than 1222 yields a null result.
        return null;
    }

    @Deprecated
    @Override
    public void onSuccess(int requestCode, Object resp) {
        switch (requestCode) {
            case 1222:
                // A response of another type, or null, is ignored and the callback is never told.
                if (!(resp instanceof BalanceResp)) {
                    return;
                }
                BalanceResp balanceResp = (BalanceResp) resp;
                if (callback != null) {
                    // Success means result code 0; for example, result 0 with balance 500 reports
                    // (true, 500). Any other code reports false together with the balance the
                    // response holds.
                    callback.onBalanceResult(balanceResp.getResult() == 0, balanceResp.getBalance());
                }
                break;
        }
    }

    @Deprecated
    @Override
    public void onError(int requestCode, Exception e) {
        if (e != null && e.getMessage() != null) {
            com.github.pridevik.Logger.info(e.getMessage());
        }
        switch (requestCode) {
            case 1222:
                if (callback != null) {
                    // Errors report -1 as the balance alongside false.
                    callback.onBalanceResult(false, -1);
                }
                break;
        }
    }
}
