/*
 * Loads the discovery list through a TaskQueue and passes the outcome to the listener given to
 * loadFestivals. The request carries the stored user id and the current token. process runs the
 * request, and onSuccess or onError turns the reply into one onResult call. After detach, replies
 * are dropped.
 */
package com.fenberix.yykb.ui.discovery;

import android.content.Context;

import com.fenberix.yykb.bean.discovery.QueryFindListReq;
import com.fenberix.yykb.http.Response.discovery.QueryFindListResp;
import com.fenberix.yykb.http.discovery.NewFindListRequest;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

/**
 * 发现页列表数据仓库类
 */
public class FindListPresenter extends RequestExecutor implements TaskCallback {

    /**
     * Task id 11 links submit, process, onSuccess and onError. All four must use the same value.
     */
    private TaskQueue requestManager = new TaskQueue();
    private FestivalListListener view;
    private AppPrefs userInfo;

    public FindListPresenter(Context context) {
        requestManager.setCallback(this);
        userInfo = new AppPrefs(context);
    }

    public void loadFestivals(FestivalListListener view) {
        this.view = view;
        QueryFindListReq req = new QueryFindListReq();
        req.setUserId(userInfo.getUserId());
        req.setTokenId(TokenManager.token);
        // Only the latest listener is kept, so if loadFestivals is called twice before a reply,
        // both replies go to the second listener.
        requestManager.submit(11, req);
    }

    public void detach() {
        this.view = null;
    }

    @Override
    public Object process(int task, Object... args) throws Exception {
        Object result=null;
        switch (task){
            case 11:
                // Any other task id falls through and returns null.
                result=execute(new NewFindListRequest((QueryFindListReq) args[0]));
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int task, Object result) {
        switch (task){
            case 11:
                // A result of any other type, including null, produces no callback at all.
                if (result instanceof QueryFindListResp){
                    QueryFindListResp resp = (QueryFindListResp) result;
                    if(view != null) {
                        // Success means the response result code is exactly 0; the lists are
                        // passed as they are even when the call did not succeed.
                        view.onResult(resp.getResult().longValue()==0L,resp.getFestivalList(),resp.getRevealeGoods());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int task, Exception e) {
        switch (task){
            case 11:
                if (view != null) {
                    // On failure the listener always gets false with both lists null.
                    view.onResult(false,null,null);
                }
                break;
        }

    }
}
