/*
 * Shows the goods of one category as a paged pull-to-refresh list and drives buying and adding to
 * cart from it. Network work goes through a TaskQueue: process maps task ids 1000 to 1003 to
 * handler calls, and onSuccess and onError route each result by the same id. Cart adds go through
 * CartHelper and come back via onResult and onCountChanged, while balance payments come back from
 * PayManager via onPayResultCallback; both registrations are made in onCreate and removed in
 * onDestroy. Buying runs checkBuyCount, the buy pop under request code 12, the order screen, and
 * finally onPayGoodsByBalanceMainThread.
 */
package com.fenberix.yykb.ui.category;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.bean.category.QueryCategoryGoodsReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.QueryUserBuyCountReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.cart.AddShoppingCartResp;
import com.fenberix.yykb.http.Response.category.QueryCategoryGoodsResp;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.record.QueryUserBuyCountResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.CategoryHandler;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.PayNotEnoughResultItem;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.BuyPopActivity;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.cart.CartResultListener;
import com.fenberix.yykb.ui.order.OrderItemCache;
import com.fenberix.yykb.ui.pay.PayManager;
import com.fenberix.yykb.ui.pay.PayResultCallback;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

/**
 * <P>
 * <B>Module Description: </B> 分类商品详情
 * </P>
 * 
 */
public class CategoryDetailActivity extends ToolbarActivity implements TaskCallback, CartResultListener, PayResultCallback {
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Owns the requests this screen submits; it is created in onCreate with this activity as
     * TaskCallback and is reset and nulled in onDestroy.
     */
    private TaskQueue request;
    private GoodsAdapter adapter;

    /**
     * Null means no category filter; onRedPacketClick turns the Integer.MIN_VALUE marker, or a
     * missing extra, into null.
     */
    private Integer categoryId;

    private String categoryName;

    /**
     * Stays null until onCreateOptionsMenu inflates the cart menu, so updateCartBadge does nothing
     * before then.
     */
    private TextView cartCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Joins the application activity stack; onDestroy pops it again, and
        // CartButtonClickListener calls YykbApplication.finishStackActivities.
        YykbApplication.pushActivity(this);

        PayManager.getInstance().addPayResultCallback(this);
        // Add-to-cart results and cart counts arrive through onResult and onCountChanged.
        CartHelper.getInstance().addListener(this);

        request = new TaskQueue();
        request.init(this, this);

        // Reads categoryId and the title from the intent; it has to run before loadGoods(0), which
        // puts categoryId into the request.
        onRedPacketClick();

        initViews();
        // Page 0 marks the request as a refresh, so the first response replaces the list instead
        // of appending.
        loadGoods(0);
        // onResume calls loadBalance as well, so a fresh start sends two balance requests.
        loadBalance();

        // Target of the fly-to-cart animation: screen width minus 60 dp on x and 0 on y, e.g. x =
        // 1080 - 180 = 900 on a 1080-pixel screen where 60 dp is 180 pixels.
        if (cartIconPosition == null) {
            cartIconPosition = new int[2];
            int width = DensityUtils.getScreenWidth(getContext());
            cartIconPosition[0] = width - DensityUtils.dp2px(getContext(), 60.0F);
            cartIconPosition[1] = 0;
        }
    }

    private void onRedPacketClick() {
        if (getIntent() != null) {
            // Integer.MIN_VALUE serves as the no-category marker: CategoryListActivity sends it
            // for its all-categories row, and a missing extra returns it as the default; both
            // become a null categoryId.
            int tempId = getIntent().getIntExtra("category_id", Integer.MIN_VALUE);
            categoryId = (tempId == Integer.MIN_VALUE ? null : tempId);
            categoryName = getIntent().getStringExtra("category_name");

        }

        // Runs even when there is no intent, in which case categoryName and the title stay null.
        setTitle(categoryName);
    }

    private void initViews() {
        animateLayer = (FrameLayout) findViewById(R.id.yykb_animate_layer);
        // setLayerType exists from API 11 on; the hardware layer backs the balls animated inside
        // this overlay.
        if (Build.VERSION.SDK_INT >= 11) {
            animateLayer.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint(Paint.ANTI_ALIAS_FLAG));
        }

        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setEmptyView(new com.github.weldalio.lrv.EmptyViewBuilder(getContext()).noDataText(R.string.yykb_category_empty_tip).build(1));
        recyclerView.setUpdateTimeKey(getClass().getSimpleName());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.fenberix.yykb.ui.decor.DividerItemDecoration(getContext(), 1, 0.5f));
        // Pulling down reloads page 0 and pulling up asks for pageIndex + 1, both through
        // loadGoods.
        recyclerView.setOnRefreshListener(new CategoryDetailRefreshListener(this));

        adapter = new GoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Each listener holds this activity and reaches into its package-private members:
        // selectedGoods, checkBuyCount, startLocation and flyToCart.
        adapter.setOnItemBuyClickListener(new ItemBuyClickListener(this));
        adapter.setOnItemClickListener(new ItemClickListener(this));

        adapter.setOnAddToCartListener(new AddToCartListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_detail_list_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen returns to the front; the value is later
        // passed to the buy pop and the order screen.
        loadBalance();
    }

    /**
     * Last page loaded; a refresh response resets it to 0 and every successful load-more response
     * adds 1, even when that page is empty.
     */
    int pageIndex = 0;
    /**
     * Set when a goods request is sent and read when its response arrives, to choose between
     * replacing and appending the list.
     */
    private boolean isRefreshing = false;
    /**
     * Latest balance from task 1003; stays 0 until a successful reply with a non-null balance.
     */
    private int balance = 0;

    /**
     * 商品清单
     * 
     * @param page
     */
    void loadGoods(int page) {
        // Offline, nothing is sent and isRefreshing keeps its previous value.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            isRefreshing = (page == 0);

            QueryCategoryGoodsReq req = new QueryCategoryGoodsReq();
            req.setUserId(activityHelper.getUserId());
            req.setPage(page);
            // A null categoryId goes into the request as it is.
            req.setCategoryId(categoryId);
            req.setTokenId(TokenManager.token);

            // Task 1000 is run by CategoryHandler.queryCategoryGoods in process.
            request.submit(1000, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        YykbApplication.popActivity(this);
        // Removes the registrations made in onCreate so PayManager and CartHelper stop calling
        // back into this destroyed activity.
        PayManager.getInstance().removePayResultCallback(this);
        CartHelper.getInstance().removeListener(this);

        if (request != null) {
            request.reset();
            request = null;
        }
    }

    /**
     * Runs the request for a task id through the matching handler; an unknown id returns null,
     * which the instanceof checks in onSuccess then ignore.
     */
    @Override
    public Object process(int taskId, Object... params) throws Exception {
        switch (taskId) {
        case 1000:
            return new CategoryHandler().queryCategoryGoods(params);

        case 1001:
            return new ShoppingCartHandler().addShoppingCart(params);

        case 1002:
            return new RecordHandler().queryUserBuyCount(params);

        case 1003:
            return new UserHandler().balance(params);
        }

        return null;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        switch (taskId) {
        case 1000:
            // The instanceof test also rejects a null result.
            if (result instanceof QueryCategoryGoodsResp) {
                QueryCategoryGoodsResp resp = (QueryCategoryGoodsResp) result;

                if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                    List<ShelfGoodsInfo> goodsList = resp.getGoodsList();
                    // Refresh responses replace the list and reset pageIndex; load-more responses
                    // append and advance it, e.g. pageIndex is 2 once pages 1 and 2 have arrived
                    // after the first load.
                    if (isRefreshing) {
                        pageIndex = 0;
                        adapter.setItems(goodsList);
                    } else {
                        pageIndex++;
                        adapter.appendItems(goodsList);
                    }

                    // When the page holds no goods, a refresh closes everything and sets the empty
                    // view to state 2; a load-more only closes the refresh and load-more
                    // indicators.
                    if (!ListUtils.isNotEmpty(goodsList)) {
                        // 无新数据
                        if (isRefreshing) {
                            recyclerView.finishAll();
                            recyclerView.getEmptyView().setState(2);
                        } else {
                            recyclerView.finishRefresh();
                            recyclerView.finishLoadMore();
                        }
                    } else {
                        recyclerView.finishAll();
                    }
                } else {
                    // A non-success result code fails both indicators and shows the server's
                    // message.
                    recyclerView.finishAllFailed();
                    ToastUtils.showToast(getContext(), resp.getMsg());
                }
            }
            break;

        case 1001:
            if (result instanceof AddShoppingCartResp) {
                AddShoppingCartResp resp = (AddShoppingCartResp) result;

                if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                    ToastUtils.showToastResId(getContext(), R.string.yykb_add_cart_succ);
                    // A null shopping count is treated as 0, which hides the badge.
                    updateCartBadge(resp.getShoppingCount() != null ? resp.getShoppingCount() : 0);
                } else {
                    ToastUtils.showToast(getContext(), resp.getMsg());
                }
            }
            break;

        case 1002:
            if (result instanceof QueryUserBuyCountResp) {
                QueryUserBuyCountResp resp = (QueryUserBuyCountResp) result;

                // Closes the progress dialog opened by checkBuyCount before the result is handled.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                    // A null buy count counts as 0; goBuy opens the buy pop only if selectedGoods
                    // is still set.
                    int userBuy = (resp.getBuyCount() != null ? resp.getBuyCount() : 0);
                    goBuy(userBuy);
                } else {
                    ToastUtils.showToast(getContext(), resp.getMsg());
                }
            }
            break;

        case 1003:
            if (result instanceof BalanceResp) {
                BalanceResp resp = (BalanceResp) result;

                // The balance is kept here and copied to AppConfig.balance; a failed or null reply
                // leaves both unchanged.
                if (ResultCodes.SUCCESS.equals(resp.getResult()) && resp.getBalance() != null) {
                    balance = resp.getBalance();

                    AppConfig.balance = balance;
                }
            }
            break;
        }
    }

    @Override
    public void onError(int taskId, Exception error) {
        switch (taskId) {
        case 1000:
            // Closes the list indicators in their failed state so the pull gesture ends before the
            // network toast.
            if (recyclerView != null) {
                recyclerView.finishAllFailed();
            }
            // 网络异常
            ToastUtils.showToastResId(getContext(), R.string.network_error);
            break;

        case 1001:
            ToastUtils.showToast(getContext(), getString(R.string.yykb_add_to_cart_failure));
            break;

        case 1002:
            // Closes the progress dialog shown by checkBuyCount.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.showToastResId(getContext(), R.string.network_error);
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cart_cnt_menu_black, menu);

        MenuItem item = menu.findItem(R.id.menu_cart_cnt);
        if (item != null) {
            View cartView = MenuItemCompat.getActionView(item);
            cartCountView = (TextView) cartView.findViewById(R.id.menu_cart_cnt_tv);
            // Seeds the badge from CartItemCache.totalCount, because counts that arrived before
            // the menu existed were dropped by updateCartBadge.
            updateCartBadge(CartItemCache.totalCount);

            cartView.setOnClickListener(new CartButtonClickListener(this));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows total as text when it is above 0; for 0 or less it clears the text and makes the badge
     * INVISIBLE, keeping its layout space. Called from onSuccess, onCountChanged,
     * onCreateOptionsMenu and CartAddResultRunnable.
     */
    final void updateCartBadge(int total) {
        if (cartCountView != null) {
            if (total > 0) {
                cartCountView.setVisibility(View.VISIBLE);
                cartCountView.setText(total + "");
            } else {
                cartCountView.setVisibility(View.INVISIBLE);
                cartCountView.setText("");
            }
        }
    }

    @Override
    public void onCountChanged(int total) {
        updateCartBadge(total);
    }

    /**
     * 检查购买数
     */
    final void checkBuyCount() {
        // selectedGoods must be set before this call, as ItemBuyClickListener does; the dialog
        // shown here is closed by the 1002 branch of onSuccess or onError.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();

            QueryUserBuyCountReq req = new QueryUserBuyCountReq();
            req.setUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);
            req.setShelfGoodsId(selectedGoods.getId());

            request.submit(1002, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * Goods being bought; set by ItemBuyClickListener and read by checkBuyCount, openBuyPop,
     * showPayResult and the payment callback.
     */
    ShelfGoodsInfo selectedGoods = null;

    /**
     * 打开购买界面
     */
    private void openBuyPop(int userBuy) {
        // The user's buy count from task 1002 is sent as the cnt extra together with the goods and
        // the current balance.
        int maxBuyLimits = userBuy;

        // Reset to 1 before the pop opens; onActivityResult overwrites it with the quantity chosen
        // there.
        buyCount = 1;

        Intent i = new Intent(getContext(), BuyPopActivity.class);
        i.putExtra("data", selectedGoods);
        i.putExtra("cnt", maxBuyLimits);
        i.putExtra("balance", balance);
        i.putExtra("type", 1);
        i.putExtra("enter", 3);

        // Request code 12 is the one onActivityResult checks for.
        startActivityForResult(i, 12);
        overridePendingTransition(R.anim.menu_select_avatar_in, R.anim.menu_select_avatar_out);
    }

    /**
     * Quantity chosen in the buy pop; the payment callback compares the success count against it.
     */
    int buyCount = 1;

    private void showPayResult(int buyCnt) {
        // Failures are the chosen quantity minus those paid, e.g. buyCount 4 and buyCnt 1 give
        // failCnt 3; the last argument is true only when fewer than buyCount succeeded.
        int failCnt = buyCount - buyCnt;

        ActivityLauncher.startPayResult(getContext(),
                CartHelper.buildPayCartResultFromGoods(selectedGoods, buyCnt, failCnt, buyCnt < buyCount));
    }

    /**
     * 加载余额
     */
    private void loadBalance() {
        // Sent without a network check, unlike loadGoods; the reply is handled by the 1003 branch
        // of onSuccess.
        BalanceReq req = new BalanceReq();
        req.setUserId(activityHelper.getUserId());
        req.setTokenId(TokenManager.token);
        request.submit(1003, req);
    }

    private void goBuy(int userBuy) {
        if (selectedGoods != null) {
            openBuyPop(userBuy);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Moves on only for an OK result from the buy pop with buy_cnt above 0; a cancel or a 0
        // count does nothing.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            data.getIntExtra("pay_money", 100);
            int buyCnt = data.getIntExtra("buy_cnt", 0);

            if (buyCnt > 0) {
                // Kept so the payment callback can tell a partial success from a full one.
                this.buyCount = buyCnt;
                ShelfGoodsInfo goodsInfo = (ShelfGoodsInfo) data.getParcelableExtra("data");
                // The goods come back in the pop's data extra and go to the confirmable order
                // screen with the quantity and balance.
                ActivityLauncher.startConfirmableOrder(getContext(), OrderItemCache.buildDetails(goodsInfo, buyCnt), balance, 3);
            }
        }
    }

    /**
     * 购买回调
     * 
     * 
     */
    public void onPayGoodsByBalanceMainThread(PayGoodsForBalanceResp resp) {
        // Reached through onPayResultCallback; a successful reply also reloads the balance after
        // the payment.
        progressDialog.dismiss();

        if (ResultCodes.SUCCESS.equals(resp.getResult())) {
            loadBalance();

            int failCount = resp.getFailCount();
            int sucCnt = resp.getSuccessCount();
            // A missing fail status defaults to 2, which routes any reported failures to the
            // goods-detail branch below.
            int failStatus = (resp.getFailStatus() != null ? resp.getFailStatus() : 2);

            // True when at least the chosen quantity was paid.
            boolean allSuc = sucCnt >= buyCount;

            // A partial success goes to the pay result screen unless failures were reported with
            // fail status 2, e.g. buyCount 5, sucCnt 3, failCount 2 and failStatus 1 go to
            // showPayResult, while failStatus 2 goes to the goods detail.
            if (!allSuc && (failCount <= 0 || failStatus != 2)) {
                StatsReporter.getInstance().reportAction("2", "214");
                showPayResult(sucCnt);
            } else {
                // remainCount is the value selectedGoods carried from the list load.
                int stock = selectedGoods.getRemainCount();
                int statsSt = 1;
                int status = 1;
                // Status and stats label become 2 when any unit failed, or when the success count
                // equals that stock with no failures, else 1, e.g. sucCnt 5, failCount 0 and
                // remainCount 5 give 2, while remainCount 10 gives 1.
                if (failCount > 0 || (stock == sucCnt && failCount == 0)) {
                    statsSt = 2;
                    status = 2;
                }

                StatsReporter.getInstance().reportAction(statsSt == 2 ? "3" : "1", "214");

                PayNotEnoughResultItem item = new PayNotEnoughResultItem();
                item.setGoodsInfo(selectedGoods);
                item.setTotalCount(buyCount);
                item.setBuyCount(sucCnt);
                ActivityLauncher.startGoodsDetailPaid(getContext(), selectedGoods.getId(), status, item);
            }
        } else {
            if (resp.getResult().longValue() == 15L) {
            }

            ToastUtils.showToast(getContext(), resp.getMsg());
        }
    }

    @Override
    public void onPayResultCallback(Object resp) {
        // Other response types from PayManager are ignored.
        if (resp instanceof PayGoodsForBalanceResp) {
            onPayGoodsByBalanceMainThread((PayGoodsForBalanceResp) resp);
        }
    }

    // 购物车动画相关begin

    private void addToCart(Integer goodsId, int count) {
        // The outcome comes back through onResult, not through the TaskQueue.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            CartHelper.getInstance().addToCart(goodsId, 2, count);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * Overlay that hosts the flying balls; CartAnimationListener removes each ball from it when
     * its animation ends.
     */
    FrameLayout animateLayer;
    /**
     * Shared with AddToCartListener, which creates it on first use and refills it with each tap's
     * screen position.
     */
    int[] startLocation;
    private int[] cartIconPosition;

    void flyToCart(View view, int[] startLocation, Integer goodsId, int count) {
        // The cart request is sent first; the animation does not wait for its result.
        addToCart(goodsId, count);

        animateLayer.addView(view);
        // Kept hidden until CartAnimationListener.onAnimationStart, so the ball is not drawn at
        // the overlay's origin before it is moved.
        view.setVisibility(View.INVISIBLE);

        DensityUtils.adjustLocation(getContext(), startLocation);

        final ViewPropertyAnimatorCompat compat = ViewCompat.animate(view);
        // A zero-length animation jumps the ball to the tap position.
        compat.translationX(startLocation[0]).translationY(startLocation[1]).setDuration(0).start();
        // Over 800 ms the ball then moves to cartIconPosition while shrinking to 40% and fading to
        // 10% opacity; the animator starts this on its own on the next frame.
        compat.translationX(cartIconPosition[0]).translationY(cartIconPosition[1]).scaleX(0.4f).scaleY(0.4f).alpha(0.1f).setDuration(800)
                .setListener(new CartAnimationListener(this));
    }

    @Override
    public void onResult(boolean success, String message, int totalCount) {
        // runOnUiThread makes the toast and badge update run on the main thread, whichever thread
        // delivers the result.
        runOnUiThread(new CartAddResultRunnable(this, success, totalCount, message));
    }
    // 购物车动画相关end
}
