/*
 * Shows a two-column, paged grid of shelf goods, sorted by one of three tabs, and drives buying,
 * adding to the cart and push registration from it. Every network call goes through
 * requester.submit with a numeric request id. process maps that id to an HTTP handler, and
 * onSuccess and onError switch on the same id. Buying is a chain: the buy-count query, then the
 * buy popup started for result 12, then order confirmation. selectedGoods and buyCount carry state
 * between these steps, and the balance payment outcome returns through onPayResultCallback. Push
 * registration keeps retrying on handler until the cid upload succeeds.
 */
package com.fenberix.yykb.ui.cartpage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.BannerInfo;
import com.fenberix.yykb.bean.home.QueryHomePageReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.QueryUserBuyCountReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.bean.user.GetCidReq;
import com.fenberix.yykb.http.Response.cart.AddShoppingCartResp;
import com.fenberix.yykb.http.Response.goods.QueryBannerGoodsResp;
import com.fenberix.yykb.http.Response.home.QueryHomePageResp;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.record.QueryUserBuyCountResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.Response.user.GetCidResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.http.handler.HomeHandler;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.PayNotEnoughResultItem;
import com.fenberix.yykb.push.PushCallback;
import com.fenberix.yykb.push.PushManager2;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.BuyPopActivity;
import com.fenberix.yykb.ui.adapter.ShelfGoodsAdapter;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartResultListener;
import com.fenberix.yykb.ui.category.CategoryListActivity;
import com.fenberix.yykb.ui.order.OrderItemCache;
import com.fenberix.yykb.ui.pay.PayManager;
import com.fenberix.yykb.ui.pay.PayResultCallback;
import com.fenberix.yykb.ui.widget.ThreeRankableTab;
import com.fenberix.yykb.ui.widget.infiniteindicator.InfiniteIndicatorLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseNetFragment implements PushCallback, CartResultListener, PayResultCallback{

    /**
     * Reused across onCreateView calls, so the layout is inflated and initViews runs only while
     * this is still null.
     */
    protected View rootView;

    private InfiniteIndicatorLayout indicatorLayout;

    private ThreeRankableTab tabLayout;

    PullToRefreshRecyclerView refreshRecyclerView;

    /**
     * Overlay that holds the views flying to the cart; FlyAnimListener removes each view from here
     * when its animation ends.
     */
    FrameLayout animLayer;

    private ShelfGoodsAdapter adapter;

    /** 当前余额 */
    private int balance = 0 ;

    /** 当前数据页码 */
    int pageNo = 0 ;

    /** 当前是否是第一页 */
    private boolean firstPage = false ;

    /** 视图显示刷新延时类 */
    final Handler handler = new Handler(Looper.getMainLooper());

    /** 推送是否已经初始化 */
    boolean pushInitialized = false ;

    /**
     * Spinner shown only by queryUserBuyCount. It is dismissed by the 1006 and 1007 results and
     * errors, by the balance pay result and by teardown.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the same items as the adapter, because every page onSuccess loads goes to both. It is
     * saved under key_data_goods so that a recreated view can refill the grid without a reload.
     */
    private ArrayList<ShelfGoodsInfo> goodsData = new ArrayList<>();

    private ArrayList<BannerInfo> bannerData = new ArrayList<>();

    /**
     * Badge inside the cart menu item's action view. It stays null until onCreateOptionsMenu runs,
     * which is why setCartCount checks it.
     */
    private TextView cartCountView ;

    /**
     * Creates the dialog, subscribes to CartHelper events (removed in onDestroy) and computes the
     * fly target once. x is the screen width minus 60dp and y is 0. For example, 1080 px at
     * density 3 gives 1080 - 180 = 900.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.yykb_paying));
        CartHelper.getInstance().addListener(this);
        if (cartTargetPos == null) {
            cartTargetPos = new int[2];
            cartTargetPos[0] = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 60.0F);
            cartTargetPos[1] = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Replaces the list outright with the saved one; Bundle returns null for an absent
            // key.
            goodsData = savedInstanceState.getParcelableArrayList("key_data_goods");
        }
        // Also registered in onResume, and removed in onPause and onDestroyView.
        PayManager.getInstance().addPayResultCallback(this);
        // Later calls keep the existing views and only refill the adapter below when goodsData
        // holds items.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_one_gold_list_layout, container, false);
            initViews(rootView);
        }
        // 如果初始化数据不为null则放在保存的数据则进行刷新
        if (ListUtils.isNotEmpty(goodsData)) {
            adapter.setGoods(goodsData);
        }
        return rootView;
    }

    /**
     * Only balance payment responses are acted on; any other result object is ignored.
     */
    @Override
    public void onPayResultCallback(Object data) {
        if (data instanceof PayGoodsForBalanceResp) {
            onPayGoodsByBalanceMainThread((PayGoodsForBalanceResp) data);
        }
    }

    /**
     * Dropped when the fragment has no activity; otherwise setCartCount runs on the UI thread via
     * CartCountRunnable.
     */
    @Override
    public void onCountChanged(int newCount) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new CartCountRunnable(this, newCount));
        }
    }

    /**
     * Add-to-cart outcome for the item at position, handed to AddCartRunnable on the UI thread;
     * dropped when the fragment is detached.
     */
    @Override
    public void onResult(final boolean success, String msg, final int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new AddCartRunnable(this, success, position, msg));
        }
    }

    /**
     * Client id delivered after initPush registered this callback. A non-empty id is stored and
     * uploaded, and an empty one is ignored.
     */
    @Override
    public void onPushCallback(String cid) {
        if (!StringUtils.isEmpty(cid)) {
            dataHelper.setIgexinCid(cid);
            uploadCid(cid);
        }
    }

    /**
     * Finds the overlay, tabs and grid, then routes grid events back to this fragment through
     * small listener classes. Pull-to-refresh goes to PullRefreshListener, buy clicks to
     * BuyClickListener and item child clicks to CartAnimationListener.
     */
    private void initViews(View rootView) {
        animLayer = (FrameLayout) rootView.findViewById(R.id.yykb_animate_layer);
        // Hardware layers exist only from Honeycomb; below that the overlay renders without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animLayer.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint(Paint.ANTI_ALIAS_FLAG));
        }
        tabLayout = (ThreeRankableTab) rootView.findViewById(R.id.custom_middle);
        setupTabs();

        refreshRecyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
        refreshRecyclerView.addItemDecoration(new com.github.weldalio.extrecyclerview.h(getContext(), R.color.ydg_divide));
        adapter = new ShelfGoodsAdapter(getContext());
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        refreshRecyclerView.setLayoutManager(lm);
        // The update-time key includes the user id, so each user gets a separate last-refresh
        // timestamp.
        refreshRecyclerView.setUpdateTimeKey(getClass().getSimpleName() + "_" + dataHelper.getUserId());
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(new PullRefreshListener(this));
        adapter.setGoodsBuyListener(new BuyClickListener(this));
        adapter.setItemChildListener(new CartAnimationListener(this));
        initEmpty();
        // 如果初始化数据不为null则放在保存的数据则进行刷新
        if (ListUtils.isNotEmpty(goodsData)) {
            adapter.setGoods(goodsData);
        }
    }

    /**
     * Tab changes go to PageResetListener. loadGoods reads the current tab and its rank when it
     * builds each request.
     */
    private void setupTabs() {
        tabLayout.setTabChangeCallBack(new PageResetListener(this));
    }

    /**
     * setHasOptionsMenu(true) makes the host call onCreateOptionsMenu, which is where the cart
     * badge view is obtained.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        setHasOptionsMenu(true);
    }

    /**
     * Installs the layout's toolbar as the support action bar with an empty built-in title,
     * because the visible title is a separate TextView. The cast requires the host to be an
     * AppCompatActivity.
     */
    private void setupToolbar(View view) {
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_back_black);
            toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_shadow_bg));

            TextView titleTv = (TextView) view.findViewById(R.id.tool_bar_title_tv);
            titleTv.setText(getToolbarTitle());
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    private String getToolbarTitle() {
        return getString(R.string.yykb_one_goods_title);
    }


    /**
     * Clearing paused lets showBuyPopup open the popup again; balance is reloaded every time the
     * page resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        PayManager.getInstance().addPayResultCallback(this);
        paused = false ;
        loadBalance();
    }

    /**
     * While paused, a buy-count result is still handled, but showBuyPopup will not start the
     * popup.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        PayManager.getInstance().removePayResultCallback(this);
    }

    /**
     * When initialized is set it is cleared and tab 0 is selected. Then the balance, the cart
     * badge count and delayed push setup are started.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (initialized) {
            initialized = false;
            tabLayout.setSelection(0);
        }
        loadBalance();
        // 跟新购物车
        CartHelper.getInstance().refreshCartCount();
        // 启动推送
        startPushInit();
    }

    /**
     * The badge starts hidden via setCartCount(0) until a count arrives. Clicks anywhere on the
     * action view go to CartClickListener.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.cart_cnt_menu_black, menu);
        MenuItem item = menu.findItem(R.id.menu_cart_cnt);
        if (item != null) {
            View view = MenuItemCompat.getActionView(item);
            cartCountView = (TextView) view.findViewById(R.id.menu_cart_cnt_tv);
            setCartCount(0);

            view.setOnClickListener(new CartClickListener(this));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the category item is handled here; every other id, including home/up, goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.menu_category: {
                openCategory();
                handled = true;
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
                break;
            }
        }
        return handled;
    }

    /**
     * Shows the count only when it is positive, so 3 shows "3". Zero or negative hides the badge
     * with INVISIBLE, keeping its space. Nothing happens before the menu exists.
     */
    void setCartCount(int count) {
        if (cartCountView != null) {
            if (count > 0) {
                cartCountView.setVisibility(View.VISIBLE);
                cartCountView.setText("" + count);
            } else {
                cartCountView.setVisibility(View.INVISIBLE);
                cartCountView.setText("");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView.
        outState.putParcelableArrayList("key_data_goods", goodsData);
    }

    /**
     * Resets pushInitialized and defers push setup by 5 s through AttachedRefreshRunnable.
     * Clearing handler in onDestroyView or onDestroy cancels it.
     */
    private void startPushInit() {
        pushInitialized = false ;
        handler.postDelayed(new AttachedRefreshRunnable(this), 5000);
    }

    private void initEmpty() {
    }

    /** 加载商品数据 */
    final void loadGoods(final int page) {
        // Tab and rank are read at call time, so a load after a tab switch uses the new ordering.
        int selection = tabLayout.getCurrentSelection();
        int rank = tabLayout.getRank(selection);
        // Remembered for onSuccess, where page 0 replaces the list and any other page appends.
        firstPage = page == 0;
        QueryHomePageReq req = new QueryHomePageReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setPage(page);
        // Each request asks for 10 items.
        req.setPageSize(10);
        req.setUserId(dataHelper.getUserId());
        // Tabs 0 and 1 use a fixed direction, and tab 2 passes true only when its rank is 1. Any
        // other selection sends no order type.
        if (selection == 0) {
            req.setOrderTypeByDetail(0, true);
            StatsReporter.getInstance().reportAction(null, "203");
        } else if (selection == 1) {
            req.setOrderTypeByDetail(1, false);
            StatsReporter.getInstance().reportAction(null, "204");
        } else if (selection == 2) {
            req.setOrderTypeByDetail(2, rank == 1);
            StatsReporter.getInstance().reportAction(null, "205");
        }
        // The answer comes back through process and onSuccess under id 1001.
        requester.submit(1001, req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending push, cid and delayed-init runnables, because they all reference this
        // fragment.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (requester != null) {
            requester.reset();
        }
        PayManager.getInstance().removePayResultCallback(this);
    }

    /**
     * Pairs the CartHelper unsubscribe with onCreate; the other steps repeat the onDestroyView
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CartHelper.getInstance().removeListener(this);
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (requester != null) {
            requester.reset();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topLeft_btn:
                onBackClicked();
                break;
        }
    }

    /**
     * Overridable; here the back action opens the recharge screen.
     */
    protected void onBackClicked() {
        StatsReporter.getInstance().reportAction(null, "14");
        ActivityLauncher.startRecharge(getContext());
    }

    private void openCategory() {
        StatsReporter.getInstance().reportAction(null, "202");
        startActivity(new Intent(getContext(), CategoryListActivity.class));
    }

    /** 加载最新的余额 */
    final void loadBalance() {
        // Handled by onSuccess case 1003, which updates balance and the static AppConfig.balance.
        BalanceReq req = new BalanceReq();
        req.setUserId(dataHelper.getUserId());
        req.setTokenId(TokenManager.token);
        requester.submit(1003, req);
    }

    /**
     * Maps each request id to the handler call that produces its response, and an unknown id
     * returns null. These ids must match the ones passed to requester.submit and switched on in
     * onSuccess and onError.
     */
    @Override
    public Object process(int requestId, Object[] params) throws Exception {
        Object result = null;
        switch (requestId) {
            case 1001:
                result = new HomeHandler().queryHomePage(params);
                break;
            case 1003:
                result = new UserHandler().balance(params);
                break;
            case 1005:
                result = new UserHandler().getCid(params);
                break;
            case 1006:
                result = new GoodsHandler().queryBannerGoods(params);
                break;
            case 1007:
                result = new RecordHandler().queryUserBuyCount(params);
                break;
            case 1008:
                result = new ShoppingCartHandler().addShoppingCart(params);
                break;
        }
        return result;
    }

    /**
     * Each branch checks the response type first, so a null or unexpected object is skipped
     * without effect.
     */
    @Override
    public void onSuccess(int requestId, Object data) {
        switch (requestId) {
            case 1001: {
                if (data instanceof QueryHomePageResp) {
                    QueryHomePageResp resp = (QueryHomePageResp) data;
                    // For this query, success is a result of 0, not a comparison with
                    // ResultCodes.SUCCESS.
                    if (resp.getResult() == 0) {
                        // pageNo counts loaded pages: page 0 resets it, and each later successful
                        // load adds 1, even when empty. Loads of pages 0, 1 and 2 leave it at 2.
                        if (firstPage) {
                            pageNo = 0;
                        } else {
                            pageNo += 1;
                        }
                        // 展示物品
                        final List<ShelfGoodsInfo> goodsList = resp.getGoodsList();
                        // A non-empty page ends with finishAll; an empty one ends refresh and
                        // load-more separately.
                        if (ListUtils.isNotEmpty(goodsList)) {
                            refreshRecyclerView.finishAll();
                        } else {
                            refreshRecyclerView.finishRefresh();
                            refreshRecyclerView.finishLoadMore();
                        }
                        // The first page replaces both the adapter contents and goodsData. An
                        // empty first page sets the empty view to state 2.
                        if (firstPage) {
                            adapter.setGoods(goodsList);
                            goodsData.clear();
                            if (ListUtils.isNotEmpty(goodsList)) {
                                goodsData.addAll(goodsList);
                            } else {
                                refreshRecyclerView.getEmptyView().setState(2);
                            }
                        } else {
                            // Later pages append. An empty later page shows the empty view only if
                            // nothing was loaded before, so earlier items stay visible.
                            adapter.addGoods(goodsList);
                            if (ListUtils.isNotEmpty(goodsList)) {
                                goodsData.addAll(goodsList);
                            } else {
                                if (!ListUtils.isNotEmpty(goodsData)) {
                                    refreshRecyclerView.getEmptyView().setState(2);
                                }
                            }
                        }
                    } else {
                        // Both branches fail the list the same way on a non-zero result.
                        if (firstPage) {
                            refreshRecyclerView.finishAllFailed();
                        } else {
                            refreshRecyclerView.finishAllFailed();
                        }
                    }
                }
                break;
            }
            case 1003: {
                // 更新余额
                if (data instanceof BalanceResp) {
                    BalanceResp resp = (BalanceResp) data;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // A null balance keeps the previous value.
                        if (resp.getBalance() != null) {
                            balance = resp.getBalance();
                            AppConfig.balance = balance;
                        }
                    }
                }
                break;
            }
            case 1005: {
                if (data instanceof GetCidResp) {
                    GetCidResp resp = (GetCidResp) data;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // Setting this stops PushInitRunnable from rescheduling itself.
                        pushInitialized = true ;
                    }
                }
                break;
            }
            case 1007: {
                if (data instanceof QueryUserBuyCountResp) {
                    QueryUserBuyCountResp resp = (QueryUserBuyCountResp) data;
                    // The spinner is closed whatever the result.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // 获取当前用户购买的商品的数目
                        int buyCount = 0;
                        // A missing count is treated as 0 already bought.
                        if (resp.getBuyCount() != null) {
                            buyCount = resp.getBuyCount();
                        }
                        // The popup opens only when selectedGoods is set and the page isn't
                        // paused.
                        showBuyPopup(buyCount);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            }
            case 1006: {
                if (data instanceof QueryBannerGoodsResp) {
                    QueryBannerGoodsResp resp = (QueryBannerGoodsResp) data;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        ShelfGoodsInfo bannerDetail = resp.getGoodsInfo();
                        // On success, opens the goods detail with the returned id and status.
                        ActivityLauncher.startGoodsDetail(getContext(), bannerDetail.getId(), bannerDetail.getStatus());
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            }
            case 1008: {
                if (data instanceof AddShoppingCartResp) {
                    AddShoppingCartResp resp = (AddShoppingCartResp) data;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        ToastUtils.showToastResId(getContext(), R.string.yykb_add_cart_succ);
                        // A null shopping count passes 0, which hides the badge.
                        setCartCount(resp.getShoppingCount() != null ? resp.getShoppingCount() : 0);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(int requestId, Exception e) {
        switch (requestId) {
            case 1001: {
                if (refreshRecyclerView != null) {
                    // Marks refresh and load-more as failed so the pull indicators stop.
                    refreshRecyclerView.finishAllFailed();
                }
                if (indicatorLayout != null) {
                    indicatorLayout.stopAutoScroll();
                    indicatorLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 1006: {
                // The network toast shows only while the dialog is still up; otherwise the error
                // is silent.
                if (progressDialog != null && progressDialog.isShowing()) {
                    ToastUtils.showToastResId(getContext(), R.string.network_error);
                    progressDialog.dismiss();
                }
                break;
            }
            case 1007: {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Clearing the selection keeps a late or repeated result from opening the popup
                // for it.
                selectedGoods = null;
                break;
            }
            case 1008: {
                ToastUtils.showToast(getContext(), getString(R.string.yykb_add_to_cart_failure));
                break;
            }
        }
    }

    /** 查询用户已购买该商品的数量 */
    void queryUserBuyCount(ShelfGoodsInfo shelfGoodsInfo) {
        // Offline, this only shows a toast. Online, it shows the spinner and asks how many of this
        // shelf item the user already bought. onSuccess 1007 then opens the popup.
        if (NetworkUtils.isConnected(getContext())) {
            progressDialog.show();
            QueryUserBuyCountReq req = new QueryUserBuyCountReq();
            req.setUserId(dataHelper.getUserId());
            req.setTokenId(TokenManager.token);
            req.setShelfGoodsId(shelfGoodsInfo.getId());
            requester.submit(1007, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /** 本次购买的数量 */
    int buyCount = 1 ;

    /**
     * Resets buyCount to 1 and records selectedGoods, which the pay result and onActivityResult
     * depend on later. The popup receives the goods, the already-bought count and the current
     * balance, and answers under request code 12.
     */
    private void openBuyPopup(ShelfGoodsInfo data, int buyCnt) {
        buyCount = 1;
        selectedGoods = data;
        Intent intent = new Intent(getContext(), BuyPopActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("cnt", buyCnt);
        intent.putExtra("balance", balance);
        intent.putExtra("type", 1);
        intent.putExtra("enter", 1);
        startActivityForResult(intent, 12);
        // 有动画的跳转
        getActivity().overridePendingTransition(R.anim.menu_select_avatar_in, R.anim.menu_select_avatar_out);
    }

    /** 当前选中购买的商品 */
    ShelfGoodsInfo selectedGoods = null;

    /**
     * Opens the pay-result screen with a result built from selectedGoods and the success and fail
     * counts; replaceFailure is passed through unchanged.
     */
    private void addToCart(int shoppingCount, int failCount, boolean replaceFailure) {
        // 跳转到购物车
        ActivityLauncher.startPayResult(getContext(), CartHelper.buildPayCartResultFromGoods(selectedGoods, shoppingCount, failCount, replaceFailure));
    }

    /** 界面是否已暂停 */
    private boolean paused = false ;

    /**
     * 商品余额购买后处理
     *
     * @param resp
     */
    public void onPayGoodsByBalanceMainThread(PayGoodsForBalanceResp resp) {
        com.github.pridevik.Logger.verbose("GoodsFragment", "onPayGoodsByBalanceMainThread() called with: resp = [" + resp + "]");
        // Dismissed in every case, since the payment has finished either way.
        progressDialog.dismiss();
        if (ResultCodes.SUCCESS.equals(resp.getResult())) {
            // 购买成功重新加载金币
            loadBalance();
            int failCount = resp.getFailCount();
            int successCount = resp.getSuccessCount();
            // A missing failStatus counts as 2.
            int failStatus = resp.getFailStatus() != null ? resp.getFailStatus() : 2;
            // Goes to the cart route when failCount is negative, or positive with a failStatus
            // other than 2. A failCount of 0, or positive with failStatus 2, shows the paid detail
            // instead.
            if (failCount != 0 && (failCount <= 0 || failStatus != 2)) {
                // 有购买失败的商品，转入购物车
                StatsReporter.getInstance().reportAction("2", "714");
                addToCart(successCount, failCount, true);
            } else {
                int remainCount = selectedGoods.getRemainCount();
                // Type 2 when some failed, or when nothing failed and every remaining unit was
                // bought; 5 of 5 remaining gives 2, while 3 of 5 gives 1.
                int type = failCount > 0 || (remainCount == successCount && failCount == 0) ? 2 : 1;
                StatsReporter.getInstance().reportAction(type == 2 ? "3" : "1", "714");
                // 显示支付结果
                PayNotEnoughResultItem itemData = new PayNotEnoughResultItem();
                itemData.setGoodsInfo(selectedGoods);
                // The total is the quantity chosen in the popup, stored in buyCount by
                // onActivityResult. The buy count is what actually succeeded.
                itemData.setTotalCount(buyCount);
                itemData.setBuyCount(successCount);
                ActivityLauncher.startGoodsDetailPaid(getContext(), selectedGoods.getId(), type, itemData);
            }
        } else {
            if (resp.getResult() == 15L) {
            }
            // Any non-success result is shown as the server's message.
            ToastUtils.showToast(getContext(), resp.getMsg());
        }
    }

    /** 初始化推送信息 */
    final void initPush() {
        // Registers for client-id callbacks first. If the push manager has no id yet, it falls
        // back to the stored one.
        PushManager2.getInstance().setCallback(this);
        String clientId = PushManager2.getInstance().getClientId();
        if (StringUtils.isEmpty(clientId)) {
            clientId = dataHelper.getIgexinCid();
        }
        // With an id, stores and uploads it. Without one, it schedules PushInitRunnable in 5 s and
        // initializes the push SDK now.
        if (!StringUtils.isEmpty(clientId)) {
            dataHelper.setIgexinCid(clientId);
            uploadCid(clientId);
        } else {
            // 5s后继续初始化推送
            handler.postDelayed(new PushInitRunnable(this), 5000);
            if (getActivity() != null) {
                PushManager.getInstance().initialize(getActivity().getApplicationContext());
            }
        }
    }

    /** 上传并存储Cid */
    void uploadCid(String clientId) {
        // Nothing is sent or retried when requester is null.
        if (requester != null) {
            if (TokenManager.getInstance().isTokenValid()) {
                GetCidReq req = new GetCidReq();
                req.setUserId(dataHelper.getUserId());
                req.setTokenId(TokenManager.token);
                req.setCid(clientId);
                requester.submit(1005, req);
            } else {
                // Without a valid token, it retries every 2 s through CidUploadRunnable, until the
                // token is valid, the fragment is no longer added or handler is cleared.
                handler.postDelayed(new CidUploadRunnable(this, clientId), 2000);
            }
        }
    }

    /** 打开购买商品 */
    private void showBuyPopup(int buyCount) {
        // Without a selected item or while paused, the buy-count result is dropped.
        if (selectedGoods != null) {
            if (!paused) {
                openBuyPopup(selectedGoods, buyCount);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 needs no handling; only 12, the buy popup, does.
        if (requestCode == 11) {
        } else if (requestCode == 12) {
            // 支付金币，返回结果
            if (resultCode == Activity.RESULT_OK) {
                int payMoney = data.getIntExtra("pay_money", 100);
                int buyCnt = data.getIntExtra("buy_cnt", 0);
                // Only a positive quantity proceeds. It is kept in buyCount for the later pay
                // result, and the returned goods go to order confirmation with the current
                // balance.
                if (buyCnt > 0) {
                    buyCount = buyCnt;
                    ShelfGoodsInfo d = data.getParcelableExtra("data");
                    ActivityLauncher.startConfirmableOrder(getContext(), OrderItemCache.buildDetails(d, buyCnt), balance, 1);
                }
            }
        }
    }

    int[] location = new int[2];

    /** 最终动画的目标位置 */
    private int[] cartTargetPos;

    /**
     * Sends the add-to-cart request, then animates the item view into the cart. The view is added
     * invisibly to animLayer and jumped to the start position with a zero-duration animation. Over
     * 800 ms it then moves to cartTargetPos, shrinking to 40% and fading to 10% alpha.
     * FlyAnimListener shows it at the start and removes it at the end.
     */
    @SuppressWarnings("ResourceType")
    void flyToCart(final View from, int[] startPos, Integer goodsId, int goodsCount) {
        addShoppingCart(goodsId, goodsCount);
        animLayer.addView(from);
        from.setVisibility(View.INVISIBLE);
        // Adjusts startPos in place before the animation uses it.
        DensityUtils.adjustLocation(getContext(), startPos);
        ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(from);
        // 前期取位置
        animatorCompat.translationX(startPos[0]).translationY(startPos[1]).setDuration(0).start();
        // 再取结束的位置
        animatorCompat.translationX(cartTargetPos[0]).translationY(cartTargetPos[1]).scaleX(0.4f).scaleY(0.4f).alpha(0.1F).setDuration(800).setListener(new FlyAnimListener(this));
    }

    /** 添加到购物车 */
    private void addShoppingCart(Integer goodsId, int goodsCount) {
        // When offline, only a toast is shown and no request is sent, yet flyToCart still plays
        // the animation.
        if (NetworkUtils.isConnected(getContext())) {
            CartHelper.getInstance().addToCart(goodsId, 2, goodsCount);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }
}
