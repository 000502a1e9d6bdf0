/*
 * Goods-detail screen. onCreate reads the goods id, sets up the list and an empty adapter, and
 * requests the detail. The detail callback stores goodsInfo and fills the adapter. The buy and
 * cart buttons call choosePropertyOrLoad, which loads the property groups once and caches them,
 * then shows the property dialog. A confirmed choice either queries the balance and opens order
 * confirmation, or adds the goods to the cart. The activity also acts as the adapter's image
 * loader and as a cart-result listener from onCreate until onDestroy.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.pridevik.Logger;
import com.github.weldalio.lrv.EmptyRecyclerView;
import com.obritor.propertydialog.a.PropertyGroup;
import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.direct.DirectGoods;
import com.fenberix.yykb.bean.direct.GoodsLabel;
import com.fenberix.yykb.bean.direct.GoodsProperty;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartResultListener;
import com.fenberix.yykb.ui.direct.DirectPresenter;
import com.fenberix.yykb.ui.h5.BalancePresenter;
import com.fenberix.yykb.ui.widget.ConfirmPropertyDialog;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直邮商品详情
 */
public class DirectDetailActivity extends ToolbarActivity implements CartResultListener, ImageLoader2 {

    /**
     * 启动商品详情页的方法
     */
    public static void launch(Context activity, int goodsId) {
        // The id is passed under the "goodsId" key, which onCreate reads back.
        Intent intent = new Intent(activity, DirectDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);

    }

    private int goodsId;
    private Button buyButton;
    private Button cartButton;
    private DirectPresenter goodsApi;
    private BalancePresenter h5Pay;
    /**
     * Null until a property request succeeds. While it is null, each tap reloads the groups; once
     * set, later taps reuse it.
     */
    List<GoodsLabel> propertyGroups;
    private ConfirmPropertyDialog propertyDialog;
    private EmptyRecyclerView recyclerView;
    DetailAdapter adapter;
    private ViewGroup bottomContainer;
    TextView emptyView;
    /**
     * Null until the detail request succeeds. Every button action checks for this or relies on it
     * having been set.
     */
    DirectGoods goodsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the default when the extra is absent, so launch must always be given a real id.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        if (goodsId == -1) {
            Logger.error(getClass().getSimpleName(), "not found goodsId extra");
            finish();
        }
        StatsReporter.getInstance().reportAction(String.valueOf(goodsId), "306");
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler_view);
        buyButton = (Button) findViewById(R.id.btn_buy);
        cartButton = (Button) findViewById(R.id.btn_join_cart);
        bottomContainer = (ViewGroup) findViewById(R.id.container_bottom);
        buyButton.setOnClickListener(new BuyClickListener(this));
        cartButton.setOnClickListener(new CartClickListener(this));
        // The bottom bar stays hidden until updateBottomBar confirms the goods can be sold.
        bottomContainer.setVisibility(View.GONE);

        goodsApi = new DirectPresenter(this);
        h5Pay = new BalancePresenter(this);
        // Must run before loadGoodsDetail, because the detail callback uses the adapter and empty
        // view created here.
        onRedPacketClick();
        loadGoodsDetail();
        CartHelper.getInstance().addListener(this);
    }

    /**
     * 预备购买
     */
    void prepareBuy(int buyCount, int[] chosenIndexes) {
        // A dialog that is already showing means a balance query is still in flight, so repeat
        // taps are ignored; PayCallback dismisses it when the result arrives.
        if (progressDialog.isShowing()) {
            return;
        }
        StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "308");
        progressDialog.show();
        progressDialog.setMessage(getString(R.string.prepare_pay));
        h5Pay.queryBalance(new PayCallback(this, buyCount, chosenIndexes));

    }

    /**
     * 添加到购物车
     */
    final void addToCart(int buyCount, int[] chosenIndexes) {
        CartHelper.getInstance().addToCart(goodsInfo.getId(), 1,
                buyCount, buildPropertyIds(chosenIndexes));
        StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "307");
    }

    /**
     * 拼属性id
     */
    String buildPropertyIds(int[] chosenIndexes) {
        String propertyIds;
        // An empty array gives an empty string. Otherwise the array is read with one index per
        // property group, in group order.
        if (chosenIndexes.length == 0) {
            propertyIds = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < propertyGroups.size(); i++) {
                // Each id is looked up from the group's property list by the chosen index, e.g.
                // choices {1, 0} give "<id of group 0 item 1>,<id of group 1 item 0>".
                builder.append(propertyGroups.get(i).getPropertyList().get(chosenIndexes[i]).getId());
                if (i != propertyGroups.size() - 1) {
                    builder.append(",");
                }
            }
            propertyIds = builder.toString();
        }
        return propertyIds;
    }

    /**
     * 选属性或则加载
     */
    void choosePropertyOrLoad(boolean needBuy) {
        // Taps before the detail has loaded do nothing.
        if (goodsInfo == null) {
            return;
        }

        if (propertyGroups != null) {
            showPropertyDialog(propertyGroups, needBuy);
        } else {
            showProgress(R.string.loading);
            // The progress shown here is hidden by PropertyLoadCallback whether the request
            // succeeds or fails.
            goodsApi.loadGoodsProperty(goodsInfo.getId(), new PropertyLoadCallback(this, needBuy));
        }
    }

    /**
     * 显示属性选择框
     */
    void showPropertyDialog(List<GoodsLabel> propertyGroups, boolean needBuy) {
        // Returning here prevents a second dialog from stacking on one that is already open.
        if (propertyDialog != null && propertyDialog.isShowing()) {
            return;
        }
        List<PropertyGroup> groupList = new ArrayList<PropertyGroup>();
        // A null list, as passed after a failed load, produces a dialog with no property groups.
        if (propertyGroups != null) {
            for (GoodsLabel group : propertyGroups) {
                List<String> propertyNames = new ArrayList<String>();
                for (GoodsProperty property : group.getPropertyList()) {
                    propertyNames.add(property.getPropertyName());
                }
                groupList.add(new PropertyGroup(group.getLabel(), propertyNames));
            }
        }
        propertyDialog = new ConfirmPropertyDialog(this, groupList,
                goodsInfo.getGoodsName(), goodsInfo.getImageUrl());
        // The callback gets needBuy, so the confirmation leads to payment or to the cart depending
        // on which button was tapped.
        propertyDialog.setConfirmListener(new PropertySelectCallback(this, needBuy));
        propertyDialog.show();
    }

    private void onRedPacketClick() {
        emptyView = (TextView) findViewById(R.id.ydg_empty_view_tv);
        assert emptyView != null;
        emptyView.setText(R.string.loading);
        recyclerView.setEmptyView(emptyView);

        // The adapter starts with no data, so it reports 0 items and the list shows the empty view
        // with the loading text.
        adapter = new DetailAdapter(this, null);
        adapter.setImageLoader(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {
        goodsApi.loadGoodsDetail(goodsId, new DetailLoadCallback(this));
    }

    /**
     * 更新底部状态
     */
    final void updateBottomBar() {
        // The bar is shown only when the status is 1 and the stock count is above 0; a null in
        // either field hides it.
        boolean showBottom = (goodsInfo.getStatus() != null &&
                goodsInfo.getStatus() == 1) && goodsInfo.getStockCount() != null &&
                goodsInfo.getStockCount() > 0;
        bottomContainer.setVisibility(showBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        // Unlike banner slides, detail images have no placeholder and keep their natural size,
        // with only an error drawable.
        Picasso.with(this).load(url)
                .error(R.mipmap.goods_default_bg)
                .into(imageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the header banner's autoplay through the adapter's weak header reference, and
        // onPause below stops it.
        adapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addListener call in onCreate, so the cart helper stops calling back into a
        // destroyed activity.
        CartHelper.getInstance().removeListener(this);
    }

    @Override
    public void onResult(boolean success, String msg, int code) {
        // Only the success flag decides which toast is shown.
        if (success) {
            ToastUtils.showToastResId(DirectDetailActivity.this, R.string.add_cart_succ);
        } else {
            ToastUtils.showToastResId(DirectDetailActivity.this, R.string.add_cart_fail);
        }
    }

    @Override
    public void onCountChanged(int count) {


    }
}
