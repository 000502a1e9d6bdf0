/*
 * Sends the two sign requests through a TaskQueue and routes the replies back. queryRules and
 * receiveReward store their callback, build a request carrying the token and user id, and submit
 * it under code 13 or 14. The queue calls process to run the matching API through execute, then
 * onSuccess or onError with the same code, which selects the stored callback. One callback of each
 * kind is kept, so a new call replaces the previous one, and reset detaches both so later replies
 * are dropped.
 */
package com.fenberix.yykb.ui.sign;

import android.content.Context;

import com.fenberix.yykb.bean.score.QuerySignRuleListReq;
import com.fenberix.yykb.bean.score.ReceiveSignRewardReq;
import com.fenberix.yykb.http.Response.score.QuerySignRuleListResp;
import com.fenberix.yykb.http.Response.score.ReceiveSignRewardResp;
import com.fenberix.yykb.http.request.score.QuerySignRuleListApi;
import com.fenberix.yykb.http.request.score.ReceiveSignRewardApi;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

/**
 * 签到相关的后台请求
 */
public class SignRequest extends RequestExecutor implements TaskCallback {
    private AppPrefs userHelper;
    private SignLoadCallback listener;

    private ReceiveCallback receiveCallback;
    private TaskQueue requester;

    public SignRequest(Context context) {
        userHelper = new AppPrefs(context);

        requester = new TaskQueue();
        // This object receives the queue's process, onSuccess and onError calls.
        requester.setCallback(this);
    }

    /**
     * 查询签到规则
     */
    public void queryRules(SignLoadCallback callback) {
        this.listener = callback;

        QuerySignRuleListReq queryRequest = new QuerySignRuleListReq();
        queryRequest.setTokenId(TokenManager.token);
        queryRequest.setUserId(userHelper.getUserId());

        // 13: 查询签到规则
        requester.submit(13, queryRequest);
    }

    /**
     * 领取签到奖励
     */
    public void receiveReward(int id, ReceiveCallback callback) {
        this.receiveCallback = callback;

        ReceiveSignRewardReq rewardReq = new ReceiveSignRewardReq();
        rewardReq.setId(id);
        rewardReq.setTokenId(TokenManager.token);
        rewardReq.setUserId(userHelper.getUserId());

        // 14: 领取签到奖励
        requester.submit(14, rewardReq);
    }

    /**
     * 断开所有监听
     */
    public void reset() {
        listener = null;
        receiveCallback = null;
    }

    @Override
    public Object process(int what, Object... param) throws Exception {
        if (what == 13) {
            return execute(new QuerySignRuleListApi((QuerySignRuleListReq) param[0]));
        } else if (what == 14) {
            return execute(new ReceiveSignRewardApi((ReceiveSignRewardReq) param[0]));
        }

        // Unknown codes yield null, and onSuccess has no branch for them.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        if (what == 13) {
            // A reply of an unexpected type is dropped without calling back.
            if (response instanceof QuerySignRuleListResp) {
                QuerySignRuleListResp objectResp = (QuerySignRuleListResp) response;
                if (listener != null) {
                    // A server result of 0 means success; the list is passed either way.
                    listener.onLoaded(objectResp.getResult() == 0, objectResp.getSignRuleList());
                }
            }
        } else if (what == 14) {
            if (response instanceof ReceiveSignRewardResp) {
                ReceiveSignRewardResp resp = (ReceiveSignRewardResp) response;
                if (receiveCallback != null) {
                    // Result 0 is success; any other value reports a failed claim.
                    receiveCallback.onResult(resp.getResult() == 0);
                }
            }
        }
    }

    @Override
    public void onError(int what, Exception e) {
        if (what == 13) {
            if (listener != null) {
                // A failed query passes no list, and SignLoadHandler turns that into error 2.
                listener.onLoaded(false, null);
            }
        } else if (what == 14) {
            if (receiveCallback != null) {
                receiveCallback.onResult(false);
            }
        }
    }
}
