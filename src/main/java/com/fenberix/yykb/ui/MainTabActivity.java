/*
 * Hosts four tab fragments (home, discovery, cart, me) behind a bottom navigation bar, and keeps
 * the two in step through MainTabChangeListener. It runs cart add (category 1000) and card coupon
 * rate (category 1002) requests through a TaskQueue and acts as that queue's callback: process
 * does the work, and onSuccess and onError handle the outcome. Cart count changes from CartHelper
 * arrive through onCountChanged and are posted to the UI thread as badge updates. It also handles
 * launch intents, a delayed sign popup, and a two-press back key exit from the home tab.
 */
package com.fenberix.yykb.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.github.weldalio.bottomnav.BottomNavigation;
import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.bean.pay.QueryCardCouponReq;
import com.fenberix.yykb.http.Response.cart.AddShoppingCartResp;
import com.fenberix.yykb.http.Response.pay.QueryCardCouponResp;
import com.fenberix.yykb.http.config.HttpConfig;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.PayHandler;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.pay.PayConfigManager;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cart.CartCountListener;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.ui.cartpage.CartFragment;
import com.fenberix.yykb.ui.cartpage.DiscoveryFragment;
import com.fenberix.yykb.ui.cartpage.HomeDirectFragment;
import com.fenberix.yykb.ui.cartpage.PersonFragment;
import com.fenberix.yykb.ui.pay.PayManager;
import com.fenberix.yykb.ui.sign.Cancelable;
import com.fenberix.yykb.ui.sign.SignHelper;
import com.fenberix.yykb.ui.user.FirstLoginHintDialog;
import com.fenberix.yykb.ui.widget.FFragmentTabHost;
import com.fenberix.yykb.update2.BaseMainActivity;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.ChatOpener;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class MainTabActivity extends BaseMainActivity implements TaskCallback, CartCountListener {

    /**
     * Package-private so MainTabChangeListener can switch tabs by tag.
     */
    FFragmentTabHost tabHost;
    /**
     * Item ids are 0 home, 4 discovery, 2 cart (with badge) and 3 me. The badge runnables update
     * id 2.
     */
    BottomNavigation bottomNavigation;
    private FrameLayout animateLayer;

    private TaskQueue requestManager;

    private FirstLoginHintDialog registerDialog = null;
    /**
     * Filled in onCreate with the cart item's location.
     */
    private int[] tabLocation = new int[2];
    /**
     * Count from the last successful cart add; MainCartAddedRunnable reads it when it runs.
     */
    int cartCount = 0;

    /**
     * When false, MainTabChangeListener skips its stats report. selectTab clears it around a
     * switch made in code, and the listener sets it back to true after every change.
     */
    boolean userSwitchingTab = true;

    /**
     * Time of the previous back press on the home tab, and how many presses came within 2000 ms of
     * the one before.
     */
    private long lastBackPressTime = 0;
    private int backPressCount = 0;

    /**
     * Handle to the pending delayed sign popup, kept so it can be cancelled and rescheduled.
     */
    private Cancelable signPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabHost = (FFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(getContext(), getSupportFragmentManager(), android.R.id.tabcontent);
        // The tab tags must match the tags that MainTabChangeListener passes to
        // setCurrentTabByTag.
        tabHost.addTab(tabHost.newTabSpec("tag_main").setIndicator("tag_main"), HomeDirectFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tag_discovery").setIndicator("tag_discovery"), DiscoveryFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tag_cart").setIndicator("tag_cart"), CartFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("tag_me").setIndicator("tag_me"), PersonFragment.class, null);

        bottomNavigation = (BottomNavigation) findViewById(R.id.yykb_bottom_navigation);
        assert bottomNavigation != null;
        bottomNavigation.init();
        // The first addItem argument is the item id that setCheck, setBadgeText and the change
        // listener's switch all use; the cart item starts with badge text 0.
        bottomNavigation.addItem(0, this.getString(R.string.yykb_tab_goods),
                this.getResources().getDrawable(R.drawable.ic_tab_main_selector));
        bottomNavigation.addItem(4, this.getString(R.string.yykb_tab_discovery),
                this.getResources().getDrawable(R.drawable.ic_tab_discovery_selector));
        bottomNavigation.addItem(2, this.getString(R.string.yykb_tab_cart),
                this.getResources().getDrawable(R.drawable.ic_tab_cart_selector), this
                        .getResources().getDrawable(R.drawable.main_cart_count_bg), "0");
        bottomNavigation.addItem(3, this.getString(R.string.yykb_tab_me),
                this.getResources().getDrawable(R.drawable.ic_tab_me_selector));
        bottomNavigation.setCheckChangedListener(new MainTabChangeListener(this));

        animateLayer = (FrameLayout) findViewById(R.id.yykb_animate_layer);
        // Hardware layers need API 11 or later, so on older devices the animation layer is left as
        // it is.
        if (Build.VERSION.SDK_INT >= 11) {
            Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            layerPaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SCREEN));
            animateLayer.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint(Paint.ANTI_ALIAS_FLAG));
        }

        bottomNavigation.getItemLocation(2, tabLocation);
        // The queue must exist before onResume, which submits the coupon query through it.
        requestManager = new TaskQueue();
        requestManager.setCallback(this);

        // Intent handling runs after the navigation bar is set up because it may call selectTab.
        handleIntent();
        checkPermissionsAndUpdate();
        initTracking();
        PayManager.getInstance().querySmsConfig();
        PayConfigManager.getInstance().loadConfig(this);
        CartHelper.getInstance().addListener(this);
        // Shows the sign popup after 6000 ms; onNewIntent and onDestroy use the kept handle to
        // cancel it.
        signPopup = SignHelper.scheduleDelayed(this, 6000L);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity stores the new intent first so handleIntent reads it, and cancels any
        // pending sign popup before scheduling another so only one stays pending.
        userSwitchingTab = true;
        setIntent(intent);
        handleIntent();
        if (signPopup != null) {
            signPopup.cancel();
        }
        signPopup = SignHelper.scheduleDelayed(this, 6000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab_layout;
    }

    /**
     * An extra_register user shows the first-login hint dialog only in test mode, and clearing
     * isTestMode stops that from happening again until the flag is set once more. A dialog still
     * showing is dismissed before the new one replaces it.
     */
    private void handleIntent() {
        if (this.getIntent() == null) {
            return;
        }
        if (AppConfig.isTestMode && this.getIntent().hasExtra("extra_register")) {
            AppConfig.isTestMode = false;
            UserBaseInfo userBaseInfo = this.getIntent().getParcelableExtra("extra_register");
            if (userBaseInfo != null) {

                if (registerDialog != null && registerDialog.isShowing()) {
                    registerDialog.dismiss();
                    registerDialog = null;
                }
                registerDialog = new FirstLoginHintDialog(this,
                        R.style.dialog, userBaseInfo.getUserId(),
                        userBaseInfo.getPassword());
                registerDialog.setListener(new MainRegisterCallback(this));
                registerDialog.show();
            }
        }
        // extra_tab picks the tab to show (default 0), with no stats report because it goes
        // through selectTab.
        if (this.getIntent().hasExtra("extra_tab")) {
            this.selectTab(this.getIntent().getIntExtra("extra_tab", 0));
        }
    }

    private void initTracking() {
        ChatOpener.openChat(UserSession.getUserId(), getContext());
    }

    /**
     * Switches tabs from code. userSwitchingTab is false only while setCheck runs, so the change
     * listener skips its stats report. Does nothing before bottomNavigation is set.
     */
    public void selectTab(int pos) {
        if (bottomNavigation != null) {
            userSwitchingTab = false;
            bottomNavigation.setCheck(pos);
            userSwitchingTab = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume refreshes the cart count and asks again for any card rate that is still
        // missing.
        CartHelper.getInstance().refreshCartCount();
        queryCardCoupon();
        // In debug mode, a register dialog still showing on resume is reported with action 5 and
        // dismissed.
        if (AppConfig.isDebugMode) {
            if (registerDialog != null && registerDialog.isShowing()) {
                StatsReporter.getInstance().reportAction(null, "5");
                registerDialog.dismiss();
                registerDialog = null;
            }
        }
    }

    /**
     * A missing tab host counts as being on the home tab, so back handling goes straight to the
     * exit check.
     */
    private boolean isOnMainTab() {
        return tabHost == null || tabHost.getCurrentTabTag().equals("tag_main");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On any tab but home, back returns to the home tab and consumes the key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!isOnMainTab()) {
                selectTab(0);
                return true;
            }

            // The window is measured from the previous press. Presses at 0 ms and 1500 ms reach a
            // count of 2 and exit. A press 2500 ms after the first starts over at 1 and only shows
            // the exit tip.
            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                lastBackPressTime = System.currentTimeMillis();
                backPressCount++;
            } else {
                lastBackPressTime = System.currentTimeMillis();
                backPressCount = 1;
            }
            // On the second press the user is logged out and the app exits, and the key is then
            // also passed to the superclass.
            if (backPressCount == 2) {
                backPressCount = 0;

                UserSession.logout(null);
                YykbApplication.exit();
            } else {
                ToastUtils.showToast(getContext(), R.string.exit_tip);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs only with a network and while either card rate is unknown, so once onSuccess has stored
     * both rates the query is no longer sent.
     */
    private void queryCardCoupon() {
        if (NetworkUtils.isNetworkAvailable(getContext())
                && (HttpConfig.phoneCardRate == null || HttpConfig.gameCardRate == null)) {
            QueryCardCouponReq req = new QueryCardCouponReq();
            req.setUserId(UserSession.getUserId());
            req.setTokenId(TokenManager.token);
            requestManager.submit(1002, req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onCreate: the queue made there is reset and released, and the cart listener
        // added there is removed.
        signPopup.cancel();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }
        CartHelper.getInstance().removeListener(this);
    }

    @Override
    public Object process(int category, Object... params) throws Exception {
        Object result = null;
        switch (category) {
            case 1000:
                result = new ShoppingCartHandler().addShoppingCart(params);
                break;
            case 1002:
                result = new PayHandler().queryCardCoupon(params);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int category, Object result) {
        switch (category) {
            case 1000:
                if (result instanceof AddShoppingCartResp) {
                    AddShoppingCartResp resp = (AddShoppingCartResp) result;
                    // A successful add that carries a count updates cartCount, posts the toast and
                    // badge update to the UI thread, and copies the count into CartItemCache. A
                    // success without a count changes nothing. Any other result code shows the
                    // server's message.
                    if (ResultCodes.successCode.equals(resp.getResult())) {
                        if (resp.getShoppingCount() != null) {
                            cartCount = resp.getShoppingCount();
                            runOnUiThread(new MainCartAddedRunnable(MainTabActivity.this));
                            // 更新现有购物车数量
                            CartItemCache.totalCount = cartCount;
                        }
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1002:
                if (result instanceof QueryCardCouponResp) {
                    QueryCardCouponResp resp = (QueryCardCouponResp) result;
                    if (ResultCodes.successCode.equals(resp.getResult())) {
                        // Only a successful response stores the rates, so after a failure they
                        // stay null and the next resume queries again.
                        HttpConfig.phoneCardRate = resp.getPhoneCardRate();
                        HttpConfig.gameCardRate = resp.getGameCardRate();
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int category, Exception ex) {
        switch (category) {
            case 1000:
                ToastUtils.showToast(getContext(), getString(R.string.yykb_add_to_cart_failure));
                break;
        }
    }

    @Override
    public void onCountChanged(int count) {
        runOnUiThread(new MainCartBadgeRunnable(MainTabActivity.this, count));
    }

    @Override
    @ColorInt
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.base_red_bg);
    }
}
