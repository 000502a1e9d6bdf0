/*
 * Loads the direct-sale home list, goods details and goods properties. It builds request beans
 * with the current token and user id and submits them to a TaskQueue under ids 2, 1 and 3. process
 * turns each bean, keyed by the same id, into its HTTP request and runs it through execute.
 * onSuccess and onError route by id to the matching callback. Each kind of request has one
 * callback slot. A new load replaces it, and clearCallbacks empties all three, after which results
 * are dropped.
 */
package com.fenberix.yykb.ui.direct;

import android.content.Context;

import com.github.pridevik.Logger;
import com.fenberix.yykb.bean.direct.QueryDirectGoodsDetailReq;
import com.fenberix.yykb.bean.direct.QueryDirectGoodsPropertyReq;
import com.fenberix.yykb.bean.direct.QueryHomeDirectReq;
import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsDetailResp;
import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsPropertyResp;
import com.fenberix.yykb.http.Response.direct.QueryHomeDirectResp;
import com.fenberix.yykb.http.direct.DirectGoodsDetailRequest;
import com.fenberix.yykb.http.direct.DirectGoodsPropertyRequest;
import com.fenberix.yykb.http.direct.HomeDirectRequest;
import com.fenberix.yykb.http.request2.RequestExecutor;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.AppPrefs;

public class DirectPresenter extends RequestExecutor implements TaskCallback {

    private final TaskQueue requester = new TaskQueue();

    private HomeCallback homeCallback;
    private DetailCallback detailCallback;
    private PropertyCallback propertyCallback;

    private AppPrefs userIdProvider;

    public DirectPresenter(Context context) {
        requester.setCallback(this);
        userIdProvider = new AppPrefs(context);
    }

    public void loadHomeList(int page, HomeCallback callback) {
        // This replaces any earlier home callback, so a response to an earlier call that is still
        // pending goes to this newer callback.
        this.homeCallback = callback;

        QueryHomeDirectReq req = new QueryHomeDirectReq();
        req.setPage(page);
        req.setTokenId(TokenManager.token);
        req.setUserId(userIdProvider.getUserId());

        // Id 2 must match the home branches in process, onSuccess and onError.
        requester.submit(2, req);
    }

    public void loadGoodsDetail(int goodsId, DetailCallback callback) {
        this.detailCallback = callback;

        QueryDirectGoodsDetailReq req = new QueryDirectGoodsDetailReq();
        req.setDirectGoodsId(goodsId);
        req.setTokenId(TokenManager.token);
        req.setUserId(userIdProvider.getUserId());

        // Id 1 is the detail id in process, onSuccess and onError.
        requester.submit(1, req);
    }

    public void loadGoodsProperty(int goodsId, PropertyCallback callback) {
        this.propertyCallback = callback;

        QueryDirectGoodsPropertyReq req = new QueryDirectGoodsPropertyReq();
        req.setDirectGoodsId(goodsId);
        req.setTokenId(TokenManager.token);
        req.setUserId(userIdProvider.getUserId());

        // Id 3 is the property id in process, onSuccess and onError.
        requester.submit(3, req);
    }

    /**
     * Call this when results are no longer wanted. Later responses and errors then reach no
     * callback.
     */
    public void clearCallbacks() {
        homeCallback = null;
        detailCallback = null;
        propertyCallback = null;
    }

    @Override
    public Object process(int requestId, Object... args) throws Exception {
        if (requestId == 2) {
            HomeDirectRequest req = new HomeDirectRequest((QueryHomeDirectReq) args[0]);
            return execute(req);
        }
        if (requestId == 1) {
            DirectGoodsDetailRequest req = new DirectGoodsDetailRequest((QueryDirectGoodsDetailReq) args[0]);
            return execute(req);
        }
        if (requestId == 3) {
            DirectGoodsPropertyRequest req = new DirectGoodsPropertyRequest((QueryDirectGoodsPropertyReq) args[0]);
            return execute(req);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // Success means the response's result code is 0, so 0 gives true and any other code gives
        // false. resp is still passed so the caller can read it.
        if (requestId == 2) {
            // A result of another type, including null, is dropped without calling back.
            if (!(result instanceof QueryHomeDirectResp)) {
                return;
            }
            QueryHomeDirectResp resp = (QueryHomeDirectResp) result;
            if (homeCallback != null) {
                homeCallback.onHomeResult(resp.getResult() == 0L, resp);
            }
            return;
        }
        if (requestId == 1) {
            if (!(result instanceof QueryDirectGoodsDetailResp)) {
                return;
            }
            QueryDirectGoodsDetailResp resp = (QueryDirectGoodsDetailResp) result;
            if (detailCallback != null) {
                detailCallback.onDetailResult(resp.getResult() == 0L, resp);
            }
            return;
        }
        if (requestId == 3) {
            if (!(result instanceof QueryDirectGoodsPropertyResp)) {
                return;
            }
            QueryDirectGoodsPropertyResp resp = (QueryDirectGoodsPropertyResp) result;
            if (propertyCallback != null) {
                propertyCallback.onPropertyResult(resp.getResult() == 0L, resp);
            }
            return;
        }
    }

    @Override
    public void onError(int requestId, Exception error) {
        // The message is logged only when present. The callback is then told of the failure with a
        // null response.
        if (error != null && error.getMessage() != null) {
            Logger.info(error.getMessage());
        }
        if (requestId == 2) {
            if (homeCallback != null) {
                homeCallback.onHomeResult(false, null);
            }
            return;
        }
        if (requestId == 1) {
            if (detailCallback != null) {
                detailCallback.onDetailResult(false, null);
            }
            return;
        }
        if (requestId == 3) {
            if (propertyCallback != null) {
                propertyCallback.onPropertyResult(false, null);
            }
            return;
        }
    }
}
