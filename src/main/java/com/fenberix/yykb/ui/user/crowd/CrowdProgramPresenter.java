/*
 * Sends crowd program detail queries and praise requests and routes their answers back to the
 * caller's callback. Each request method stores its callback and builds a request from the crowd
 * goods id, the shared token and the stored user id. It then submits the request to a task queue
 * under code 1 (detail) or 2 (praise), and the same code picks the call in process and the handler
 * in onSuccess and onError. Only the latest callback of each kind is kept, so a second request
 * made before the first returns sends both results to the newer callback.
 */
package com.fenberix.yykb.ui.user.crowd;

import android.content.Context;

import com.fenberix.yykb.bean.crowd.AddCrowdGoodsPraiseReq;
import com.fenberix.yykb.bean.crowd.QueryCrowdProgramDetailReq;
import com.fenberix.yykb.http.Response.crowd.AddCrowdGoodsPraiseResp;
import com.fenberix.yykb.http.Response.crowd.QueryCrowdProgramDetailResp;
import com.fenberix.yykb.http.a.crowd.AddCrowdGoodsPraiseCall;
import com.fenberix.yykb.http.a.crowd.QueryCrowdProgramDetailCall;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

public class CrowdProgramPresenter extends RequestExecutor implements TaskCallback {

    /**
     * The constructor registers this presenter as the queue's callback; the codes passed to submit
     * must match those checked in process, onSuccess and onError.
     */
    private TaskQueue httpHelper = new TaskQueue();
    private CrowdDetailCallback detailCallback;
    private CrowdPraiseCallback praiseCallback;
    private Context context;

    public CrowdProgramPresenter(Context context) {
        httpHelper.setCallback(this);
        this.context = context;
    }


    /**
     * Replaces any earlier detail callback; the user id is read from preferences afresh on every
     * call.
     */
    public void requestCrowdDetail(int id, CrowdDetailCallback crowdDetailCallback) {
        detailCallback = crowdDetailCallback;
        QueryCrowdProgramDetailReq request = new QueryCrowdProgramDetailReq();
        request.setCrowdGoodsId(id);
        request.setTokenId(TokenManager.token);
        String userId = new AppPrefs(context).getUserId();
        request.setUserId(userId);
        httpHelper.submit(1, request);
    }

    public void requestCrowdPraise(int crowdGoodsId, CrowdPraiseCallback crowdPraiseCallback){
        praiseCallback = crowdPraiseCallback;
        AddCrowdGoodsPraiseReq request = new AddCrowdGoodsPraiseReq();
        request.setCrowdGoodsId(crowdGoodsId);
        request.setTokenId(TokenManager.token);
        String userId = new AppPrefs(context).getUserId();
        request.setUserId(userId);
        httpHelper.submit(2, request);
    }


    /**
     * Builds the call for the given code from the first parameter and runs it with the inherited
     * execute; unknown codes yield null.
     */
    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        Object result = null;
        if (requestCode == 1) {
            QueryCrowdProgramDetailCall call = new QueryCrowdProgramDetailCall(
                    (QueryCrowdProgramDetailReq) params[0]
            );
            result = execute(call);
        }else if (requestCode == 2) {
            AddCrowdGoodsPraiseCall call = new AddCrowdGoodsPraiseCall(
                    (AddCrowdGoodsPraiseReq) params[0]
            );
            result = execute(call);
        }
        return result;
    }

    /**
     * A reply counts as success only when its result code is 0; replies of an unexpected type are
     * dropped, so the callback never fires for them.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1){
            if (result instanceof QueryCrowdProgramDetailResp){
                QueryCrowdProgramDetailResp response = (QueryCrowdProgramDetailResp) result;
                if (detailCallback != null){
                    detailCallback.onDetailResult(
                            response.getResult() == 0,
                            response
                    );
                }
            }
        }else if (requestCode == 2){
            if (result instanceof AddCrowdGoodsPraiseResp){
                AddCrowdGoodsPraiseResp response = (AddCrowdGoodsPraiseResp) result;
                if (praiseCallback != null){
                    praiseCallback.onPraiseResult(
                            response.getResult() == 0
                    );
                }
            }
        }
    }

    /**
     * Any failure is reported as false; the detail callback also gets null in place of a response.
     */
    @Override
    public void onError(int requestCode, Exception e) {
        if (requestCode == 1){
            if (detailCallback != null){
                detailCallback.onDetailResult(false, null);
            }
        }else if (requestCode == 2){
            if (praiseCallback != null){
                praiseCallback.onPraiseResult(false);
            }
        }
    }
}
