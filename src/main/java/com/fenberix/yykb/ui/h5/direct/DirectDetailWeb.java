/*
 * Web screen for a direct-buy goods detail page. It loads the page with user, goods id and OS type
 * query data, and registers the direct bridge so the page can add to the cart or buy. A purchase
 * shows a progress dialog and queries the balance through BalancePresenter; DirectPayCallback then
 * either shows an error or calls placeOrder to open order confirmation. The cart listener added in
 * onCreate is removed in onDestroy.
 */
package com.fenberix.yykb.ui.h5.direct;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.MultiOrderDetail;
import com.fenberix.yykb.config.ServerSetting;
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
 * Description：刚需商品详情页面
 */
public class DirectDetailWeb extends AbsH5Activity implements CartResultListener,
        DirectCartListener, DirectPayListener {

    public static String extraUrlKey = "key_url";
    public static String extraGoodsId = "goodsId";
    public static String extraGoodsName = "goodsName";

    private String url;
    private int goodsId;
    private String goodsName;
    /**
     * Shared with DirectPayCallback, which dismisses it on the balance result; while it is
     * showing, onPayRequest does nothing.
     */
    ProgressDialog progressDialog3;

    private void readIntentExtras() {
        final Intent intent = getIntent();
        this.url = intent.getStringExtra(DirectDetailWeb.extraUrlKey);
        // Defaults to -1 when the extra is absent, and that value is still used in the URL and the
        // stats report.
        this.goodsId = intent.getIntExtra(DirectDetailWeb.extraGoodsId, -1);
        this.goodsName = intent.getStringExtra(DirectDetailWeb.extraGoodsName);
    }

    private BalancePresenter jsHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readIntentExtras();
        CartHelper.getInstance().addListener(this);
        jsHelper = new BalancePresenter(this);
        progressDialog3 = new ProgressDialog(this);
        // A launching Intent without a URL falls back to the built-in shop detail page address.
        if (this.url == null) {
            this.url = ServerSetting.apply("http://203.0.113.10/hybrid-views/views/view_shop_detail.html");
        }
        loadDetailUrl();
        StatsReporter.getInstance().reportAction(String.valueOf(
                goodsId), "306");
    }


    @Override
    protected void initWebView(BridgeWebView webView) {
        super.initWebView(webView);
        // This activity serves as both listeners, so bridge messages reach onAddToCart and
        // onPayRequest.
        DirectBridgeHandler goodsHandler = new DirectBridgeHandler(this, this);
        webView.registerHandler(goodsHandler.getName(), goodsHandler.getHandler());
    }

    private void loadDetailUrl() {
        final H5UrlBuilder builder = new H5UrlBuilder(this.url);
        final String uri = builder.withUserId(this)
                .withGoodsId(this.goodsId)
                .withOsType()
                .build();

        getWebView().loadUrl(uri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jsHelper != null) {
            jsHelper.release();
        }
        if (progressDialog3 != null && progressDialog3.isShowing())
            progressDialog3.dismiss();
        CartHelper.getInstance().removeListener(this);
    }


    /**
     * 加入统订购物车
     */
    @Override
    public void onAddToCart(final DirectBuyRequest buyData) {
        // No crowd goods id is passed here, unlike on the crowd page; the action is then reported
        // with code 307.
        CartHelper.getInstance().addToCart(buyData.getGoodsId(), buyData.getGoodsType(), buyData.getBuyCount(),
                buyData.getGoodsPropertyIds());
        StatsReporter.getInstance().reportAction(String.valueOf(buyData.getGoodsId()), "307");
    }

    /**
     * 刚需下单
     */
    @Override
    public void onPayRequest(final DirectBuyRequest buyData) {
        // Ignores repeated pay taps while a balance query is pending.
        if (!progressDialog3.isShowing()) {
            StatsReporter.getInstance().reportAction(String.valueOf(buyData.getGoodsId()), "308");
            progressDialog3.show();
            progressDialog3.setMessage(getString(R.string.prepare_pay));
            // The callback holds this activity and the request until the balance answer arrives.
            jsHelper.queryBalance(new DirectPayCallback(this, buyData));
        }
    }

    final void showBalanceError() {
        ToastUtils.showToastResId(this, R.string.err_balance);
    }

    final void placeOrder(final DirectBuyRequest buyData, final int orderFrom) {

        MultiOrderDetail orderDetail = new MultiOrderDetail();
        orderDetail.setBuyCount(buyData.getBuyCount());
        orderDetail.setGoodsId(buyData.getGoodsId());
        // The name always comes from the launching Intent, because the direct request carries no
        // name.
        orderDetail.setGoodsName(this.goodsName);
        // The goods type is fixed at 1 whatever the page sent, and the price comes from
        // currentPrice.
        orderDetail.setGoodsType(1);
        orderDetail.setDeliveryPrice(buyData.getDeliveryPrice());
        orderDetail.setGoodsPrice(buyData.getCurrentPrice());
        orderDetail.setDeliveryType(buyData.getDeliveryType());
        orderDetail.setNeedFullPrice(buyData.getNeedFullPrice());
        ArrayList<MultiOrderDetail> orderDetails = new ArrayList<>(1);
        orderDetails.add(orderDetail);
        // Opens order confirmation with one item and the orderFrom value from the balance result.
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
