/*
 * Runs score queries on a TaskQueue and routes results to the caller's callback. loadRecords
 * stores the callback, builds a request from the page, the stored user id and the current token,
 * and submits it under task id 2. The queue calls process, which picks the API by id and runs it
 * through execute; it then reports through onSuccess or onError with the same id. Only one record
 * callback is held, so each loadRecords call replaces the one that gets later results.
 */
package com.fenberix.yykb.ui.score;

import android.content.Context;

import com.fenberix.yykb.bean.score.QueryUserScoreRecordReq;
import com.fenberix.yykb.bean.score.QueryUserScoreReq;
import com.fenberix.yykb.http.Response.score.QueryUserScoreRecordResp;
import com.fenberix.yykb.http.Response.score.QueryUserScoreResp;
import com.fenberix.yykb.http.request.score.QueryUserScoreApi;
import com.fenberix.yykb.http.request.score.QueryUserScoreRecordApi;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

public class ScorePresenter extends RequestExecutor implements TaskCallback {
    private TaskQueue httpManager;
    private ScoreRecordCallback recordCallback;
    private ScoreCallback scoreCallback;
    private AppPrefs userSession;

    public ScorePresenter(Context paramContext) {
        this.userSession = new AppPrefs(paramContext);
        this.httpManager = new TaskQueue();
        // The presenter itself receives process, onSuccess and onError from the queue.
        this.httpManager.setCallback(this);
    }

    public void loadRecords(ScoreRecordCallback paramRecordCallback, int paramInt) {
        this.recordCallback = paramRecordCallback;
        QueryUserScoreRecordReq req = new QueryUserScoreRecordReq();
        req.setPage(paramInt);
        req.setUserId(this.userSession.getUserId());
        req.setTokenId(TokenManager.token);
        // Id 2 ties this request to the record branches in process, onSuccess and onError.
        this.httpManager.submit(2, req);
    }

    @Override
    public Object process(int paramInt, Object... paramVarArgs) throws Exception {
        Object obj = null;
        if (paramInt == 2)
            obj = execute(new QueryUserScoreRecordApi((QueryUserScoreRecordReq) paramVarArgs[0]));
        else if (paramInt == 1)
            obj = execute(new QueryUserScoreApi((QueryUserScoreReq) paramVarArgs[0]));
        // Any id other than 1 or 2 yields null.
        return obj;
    }

    @Override
    public void onSuccess(int paramInt, Object paramObject) {
        boolean success = false;
        if (paramInt == 2) {
            // A response of any other type is dropped, and no callback runs.
            if (!(paramObject instanceof QueryUserScoreRecordResp)) {
                return;
            }
            QueryUserScoreRecordResp queryUserScoreRecordResp = (QueryUserScoreRecordResp) paramObject;
            if (this.recordCallback != null) {
                ScoreRecordCallback scoreRecordCallback = this.recordCallback;
                boolean bool;
                // Only a result of 0 counts as success; any other value still passes the response
                // along, flagged false.
                if ((queryUserScoreRecordResp.getResult()).longValue() == 0) {
                    bool = true;
                } else {
                    bool = false;
                }
                scoreRecordCallback.onRecordResult(bool, queryUserScoreRecordResp);
            }
        } else if (paramInt == 1) {
            if (!(paramObject instanceof QueryUserScoreResp)) {
                return;
            }
            QueryUserScoreResp queryUserScoreResp = (QueryUserScoreResp) paramObject;
            if (this.scoreCallback != null) {
                ScoreCallback scoreCallback = this.scoreCallback;
                if ((queryUserScoreResp.getResult()).longValue() == 0) {
                    success = true;
                } else {
                    success = false;
                }
                scoreCallback.onScoreResult(success, queryUserScoreResp);
            }
        }
    }

    @Override
    public void onError(int paramInt, Exception paramException) {
        // Errors pass a null response; both record callbacks read the response only when the flag
        // is true.
        if (paramInt == 2) {
            if (this.recordCallback != null)
                this.recordCallback.onRecordResult(false, null);
        } else if (paramInt == 1
                && this.scoreCallback != null)
            this.scoreCallback.onScoreResult(false, null);
    }
}
