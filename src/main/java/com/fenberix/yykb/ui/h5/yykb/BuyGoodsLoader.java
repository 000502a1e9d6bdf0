/*
 * Task callback for one goods-detail lookup started by FestivalMarketWeb.buyGoods. process runs
 * the stored QueryGoodsDetailReq through GoodsHandler. onSuccess and onError both dismiss the
 * activity's progress dialog. A response whose result is 0 opens the goods detail screen for
 * goodsId with the returned goods status. Any other result, or a result of another type, shows a
 * load-failure toast.
 */
package com.fenberix.yykb.ui.h5.yykb;

import android.widget.Toast;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.QueryGoodsDetailReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.Response.goods.QueryGoodsDetailResp;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.utils.ActivityLauncher;

class BuyGoodsLoader implements TaskCallback {

    final FestivalMarketWeb web;
    final QueryGoodsDetailReq request;
    final int goodsId;

    BuyGoodsLoader(FestivalMarketWeb web, QueryGoodsDetailReq request, int goodsId) {
        this.web = web;
        this.request = request;
        this.goodsId = goodsId;
    }

    @Override
    public Object process(int taskId, Object... agrs) throws Exception {
        GoodsHandler handler = new GoodsHandler();
        return handler.queryGoodsDetail(request);
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        // The dialog is closed before the result is checked, so every outcome of the lookup takes
        // it down.
        web.progressDialog.dismiss();
        if (result instanceof QueryGoodsDetailResp) {
            QueryGoodsDetailResp resp = (QueryGoodsDetailResp) result;
            // The result code is compared as a long: 0 counts as success and any other value as
            // failure.
            if (resp.getResult().longValue() != 0L) {
                Toast.makeText(web, R.string.load_fail, Toast.LENGTH_SHORT).show();
            } else {
                ShelfGoodsInfo info = resp.getGoodsInfo();
                ActivityLauncher.startGoodsDetail(web, goodsId, info.getStatus());
            }
        } else {
            Toast.makeText(web, R.string.load_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(int taskId, Exception error) {
        web.progressDialog.dismiss();
        Toast.makeText(web, R.string.load_fail, Toast.LENGTH_SHORT).show();
    }
}
