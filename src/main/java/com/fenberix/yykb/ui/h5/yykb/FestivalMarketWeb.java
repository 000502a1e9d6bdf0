/*
 * Web activity that loads the "key_url" page with OS type, channel, factory, token, user id and
 * version number appended. Through the onBuyGoodsCalled bridge, the page can start a purchase. A
 * buy request shows the shared progress dialog and builds a goods-detail request from the app id,
 * stored user id and goods id. It then runs that request on a new TaskQueue with a BuyGoodsLoader,
 * which closes the dialog and opens the goods detail screen or shows an error toast.
 */
package com.fenberix.yykb.ui.h5.yykb;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.QueryGoodsDetailReq;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.ui.h5.AbsH5Activity;
import com.fenberix.yykb.ui.h5.H5UrlBuilder;
import com.fenberix.yykb.ui.h5.JsBridgeHandler;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;

/**
 * description: 节日专享
 *
 */

public class FestivalMarketWeb extends AbsH5Activity implements BuyGoodsListener {

    private String url;

    /**
     * Package-visible so BuyGoodsLoader can dismiss it; it is created in onCreate before the page
     * is loaded.
     */
    ProgressDialog progressDialog;

    private void readUrlExtra() {
        Intent data = getIntent();
        url = data.getStringExtra("key_url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before loadWebPage so that any bridge call from the page finds it
        // ready.
        progressDialog = new ProgressDialog(this);
        readUrlExtra();
        loadWebPage();
    }

    @Override
    protected void initWebView(BridgeWebView webView) {
        JsBridgeHandler buyGoods = new BuyGoodsHandler(this);
        webView.registerHandler(buyGoods.getName(), buyGoods.getHandler());
    }

    private void loadWebPage() {
        String webUrl = new H5UrlBuilder(url)
                .withOsType()
                .withChannelId(this)
                .withFactory(this)
                .withTokenId()
                .withUserId(this)
                .withVersionNo(this)
                .build();
        getWebView().loadUrl(webUrl);
        showWebView();
    }

    @Override
    public void buyGoods(int goodsId) {
        // The dialog is shown only if it is not already up, so a second buy call while loading
        // reuses the same dialog.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setMessage(getString(R.string.loading));
        QueryGoodsDetailReq req = new QueryGoodsDetailReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setUserId(new AppPrefs(this).getUserId());
        req.setShelfGoodsId(goodsId);
        // Each purchase gets its own queue and loader, which carry that call's goods id.
        TaskQueue taskQueue = new TaskQueue();
        taskQueue.setCallback(new BuyGoodsLoader(this, req, goodsId));
        taskQueue.submit(0, req);
    }
}
