/*
 * Web screen for a crowd-buy goods detail page. It loads the page with user, crowd goods id and OS
 * type query data, and registers the crowd bridge so the page can add to the cart or start a
 * purchase. A purchase shows a progress dialog and asks BalancePresenter for the balance; on
 * success, CrowdPayCallback calls placeOrder to open order confirmation. The cart listener added
 * in onCreate is removed in onDestroy.
 */
package com.fenberix.yykb.ui.h5.crowd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.config.ServerSetting;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartResultListener;
import com.fenberix.yykb.ui.h5.AbsH5Activity;
import com.fenberix.yykb.ui.h5.BalancePresenter;
import com.fenberix.yykb.ui.h5.H5UrlBuilder;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Description：商品详情页面
 */
public class CrowdDetailWeb extends AbsH5Activity implements CartResultListener,
        CrowdCartListener, CrowdPayListener {

    public static String extraUrlKey = "key_url";
    public static String extraGoodsId = "goodsId";
    public static String extraGoodsName = "goodsName";

    private String url;
    private int goodsId;
    private String goodsName;
    /**
     * Shared with CrowdPayCallback, which dismisses it when the balance result arrives; while it
     * is showing, further pay requests are ignored.
     */
    ProgressDialog progressDialog2;

    private void readIntentExtras() {
        final Intent intent = getIntent();
        this.url = intent.getStringExtra(CrowdDetailWeb.extraUrlKey);
        // Defaults to -1 when the extra is absent, and that value is still sent to the page and to
        // the stats report.
        this.goodsId = intent.getIntExtra(CrowdDetailWeb.extraGoodsId, -1);
        this.goodsName = intent.getStringExtra(CrowdDetailWeb.extraGoodsName);
    }

    private BalancePresenter jsHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readIntentExtras();
        CartHelper.getInstance().addListener(this);
        this.jsHelper = new BalancePresenter(this);
        progressDialog2 = new ProgressDialog(this);
        // A launching Intent without a URL falls back to the built-in crowd detail page address.
        if (this.url == null) {
            this.url = ServerSetting.apply("http://203.0.113.10/hybrid-views/views/view_crowd_detail.html");
        }
        loadDetailUrl();
        StatsReporter.getInstance().reportAction(String.valueOf(this.goodsId), "309");
    }


    @Override
    protected void initWebView(BridgeWebView webView) {
        super.initWebView(webView);
        // This activity acts as both the cart listener and the pay listener, so bridge messages
        // land in onAddToCart and onPayRequest.
        CrowdBridgeHandler goodsHandler = new CrowdBridgeHandler(this, this);
        webView.registerHandler(goodsHandler.getName(), goodsHandler.getHandler());
    }

    private void loadDetailUrl() {
        final H5UrlBuilder builder = new H5UrlBuilder(this.url);
        final String uri = builder.withUserId(this)
                .withCrowdGoodsId(this.goodsId)
                .withOsType()
                .build();
        getWebView().loadUrl(uri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.jsHelper != null) {
            jsHelper.release();
        }
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        // Balances the addListener call in onCreate, so cart results stop reaching this activity.
        CartHelper.getInstance().removeListener(this);
    }


    /**
     * 加入统订购物车
     */
    @Override
    public void onAddToCart(final CrowdBuyRequest buyData) {
        // Also passes the crowd goods id; the goods type here is already the mapped order buy
        // type.
        CartHelper.getInstance().addToCart(buyData.getGoodsId(), buyData.getGoodsType(),
                buyData.getBuyCount(), buyData.getGoodsPropertyIds(), buyData.getCrowdGoodsId());
    }

    /**
     * 大家购下单
     */
    @Override
    public void onPayRequest(final CrowdBuyRequest buyData) {
        // Ignores a second tap while a balance query is still pending.
        if (!progressDialog2.isShowing()) {
            StatsReporter.getInstance().reportAction(String.valueOf(buyData.getCrowdGoodsId()),
                    "311");
            progressDialog2.show();
            progressDialog2.setMessage(getString(R.string.prepare_pay));
            // The callback keeps this activity and the request, and resumes in either placeOrder
            // or showBalanceError.
            this.jsHelper.queryBalance(new CrowdPayCallback(this, buyData));
        }
    }

    final void showBalanceError() {
        ToastUtils.showToastResId(this, R.string.err_balance);
    }

    final void placeOrder(final CrowdBuyRequest buyData, final int orderFrom) {

        MultiOrderDetail orderDetail = new MultiOrderDetail();
        orderDetail.setBuyCount(buyData.getBuyCount());
        orderDetail.setGoodsId(buyData.getGoodsId());
        // Prefers the decoded name sent by the page and falls back to the Intent's name when the
        // page sent none.
        if (StringUtils.isEmpty(buyData.getGoodsName())) {
            orderDetail.setGoodsName(this.goodsName);
        } else {
            orderDetail.setGoodsName(buyData.getGoodsName());
        }
        // Carries the mapped order buy type (3 or 4), not the page's goods type.
        orderDetail.setGoodsType(buyData.getGoodsType());
        orderDetail.setDeliveryPrice(buyData.getDeliveryPrice());
        orderDetail.setGoodsPrice(buyData.getGoodsPrice());
        orderDetail.setDeliveryType(buyData.getDeliveryType());
        orderDetail.setNeedFullPrice(buyData.getNeedFullPrice());
        orderDetail.setCrowdGoodsId(String.valueOf(buyData.getCrowdGoodsId()));
        ArrayList<MultiOrderDetail> orderDetails = new ArrayList<>(1);
        orderDetails.add(orderDetail);
        // Opens order confirmation with a single item and the orderFrom value supplied by the
        // balance result.
        ActivityLauncher.startConfirmableOrder(this, orderDetails, orderFrom, 6);
    }

    @Override
    public void onResult(boolean success, String msg, int cartCount) {
        if (success)
            ToastUtils.showToast(this, getString(R.string.add_cart_succ));
        else
            ToastUtils.showToast(this, getString(R.string.add_cart_fail));
    }

    @Override
    public void onCountChanged(int cartCount) {

    }
}
