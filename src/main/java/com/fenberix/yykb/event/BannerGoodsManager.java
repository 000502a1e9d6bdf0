/*
 * Looks up one goods item by its stock id and, on success, opens that item's detail screen.
 * queryBannerGoods shows a progress dialog, keeps a weak reference to the calling context and
 * submits request type 100 to a TaskQueue that was given this object as its callback. The callback
 * methods below do the rest: process runs GoodsHandler.queryBannerGoods, then onSuccess or onError
 * dismiss the dialog and either launch the detail screen or show a toast. init must run before any
 * query, because it creates the queue and the preferences that supply the user id.
 */
package com.fenberix.yykb.event;

import android.app.ProgressDialog;
import android.content.Context;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.QueryBannerGoodsReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.Response.goods.QueryBannerGoodsResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class BannerGoodsManager implements TaskCallback {

    /**
     * Lazily created single instance, built under a class lock in getInstance and shared by every
     * caller.
     */
    private static BannerGoodsManager instance = null;
    private TaskQueue requester;
    private AppPrefs userSession;
    /**
     * Weak, so a finished screen can still be collected; each query replaces it with the newest
     * caller's context.
     */
    private WeakReference<Context> contextRef;
    private ProgressDialog progressDialog;

    private BannerGoodsManager() {

    }

    public static BannerGoodsManager getInstance() {
        if (instance == null) {
            synchronized (BannerGoodsManager.class) {
                if (instance == null) {
                    instance = new BannerGoodsManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context) {
        requester = new TaskQueue();
        requester.init(context, this);

        userSession = new AppPrefs(context);
    }

    /**
     * 查询stockGoodsId对应的商品，成功后跳转到商品详情
     */
    public void queryBannerGoods(int stockGoodsId, Context context) {
        // An earlier dialog is dismissed before a new one is made, so repeated queries leave at
        // most one on screen.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(context);
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(context.getString(R.string.yykb_requesting));
            progressDialog.show();
        }

        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = new WeakReference<Context>(context);

        QueryBannerGoodsReq req = new QueryBannerGoodsReq();
        req.setUserId(userSession.getUserId());
        req.setStockGoodsId(stockGoodsId);
        req.setTokenId(TokenManager.token);

        // 100 is the request type that process and onSuccess switch on; the request object travels
        // as the params.
        requester.submit(100, req);
    }

    @Override
    public Object process(int requestType, Object... params) throws Exception {
        switch (requestType) {
            case 100:
                GoodsHandler handler = new GoodsHandler();
                // params carry what submit was given, here the QueryBannerGoodsReq built above.
                return handler.queryBannerGoods(params);

            default:
                break;
        }

        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 100:
                // A result of any other class is ignored, and the dialog is left as it is.
                if (result instanceof QueryBannerGoodsResp) {
                    QueryBannerGoodsResp resp = (QueryBannerGoodsResp) result;

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                    // Only the SUCCESS result code opens the goods detail, using the returned
                    // goods id and status; any other code shows the server's message.
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        ShelfGoodsInfo goodsInfo = resp.getGoodsInfo();

                        // 跳转到商品详情
                        ActivityLauncher.startGoodsDetail(contextRef.get(), goodsInfo.getId(), goodsInfo.getStatus());
                    } else {
                        ToastUtils.showToast(contextRef.get(), resp.getMsg());
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int requestType, Exception ex) {
        // The network error toast appears only if the dialog was still showing, so an error after
        // it was dismissed stays silent.
        if (progressDialog != null && progressDialog.isShowing()) {
            ToastUtils.showToastResId(contextRef.get(), R.string.network_error);
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Resets and drops the queue; init has to run again before the next queryBannerGoods, which
     * uses it.
     */
    public void release() {
        if (null != requester) {
            requester.reset();
            requester = null;
        }
    }

}
