/*
 * Runs the home screen: a pull-to-refresh two-column goods grid whose header holds a banner
 * carousel, a marquee and a reveal panel that counts down to a goods item's announcement. Every
 * network call goes through one TaskQueue under a numeric request code: a load method builds and
 * submits a request, process maps the code to a handler call, and onSuccess or onError writes the
 * result into the views. A purchase runs from queryUserBuyCount (code 1007) to BuyPopActivity,
 * back through onActivityResult into PayManager, and its result returns through
 * onPayResultCallback on the UI thread. The fields selectedGoods and buyCount carry the purchase
 * across these steps. Push client ids reach the server through bindCid, with delayed retries
 * posted on mainHandler.
 */
package com.fenberix.yykb.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.github.weldalio.extrecyclerview.HeaderSpanSizeLookup;
import com.github.weldalio.extrecyclerview.HeaderViewAdapter;
import com.github.pridevik.Logger;
import com.igexin.sdk.PushManager;
import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.bean.goods.QueryBannerGoodsReq;
import com.fenberix.yykb.bean.home.BannerInfo;
import com.fenberix.yykb.bean.home.HomeQueryRevealGoodsReq;
import com.fenberix.yykb.bean.home.QueryHomePageReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.QueryUserBuyCountReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.bean.user.GetCidReq;
import com.fenberix.yykb.http.Response.goods.QueryBannerGoodsResp;
import com.fenberix.yykb.http.Response.home.QueryHomePageResp;
import com.fenberix.yykb.http.Response.home.QueryRevelGoodsResp;
import com.fenberix.yykb.http.Response.pay.PayGoodsForBalanceResp;
import com.fenberix.yykb.http.Response.record.QueryUserBuyCountResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.Response.user.GetCidResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.http.handler.HomeHandler;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.model.PayNotEnoughResultItem;
import com.fenberix.yykb.model.UserBaseInfo;
import com.fenberix.yykb.push.PushCallback;
import com.fenberix.yykb.push.PushManager2;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.ShelfGoodsAdapter;
import com.fenberix.yykb.ui.mine.MineActivity;
import com.fenberix.yykb.ui.pay.PayManager;
import com.fenberix.yykb.ui.pay.PayResultCallback;
import com.fenberix.yykb.ui.user.FirstLoginHintDialog;
import com.fenberix.yykb.ui.widget.CountDownHelper;
import com.fenberix.yykb.ui.widget.MarqueeTextView;
import com.fenberix.yykb.ui.widget.RevealAnimator;
import com.fenberix.yykb.ui.widget.infiniteindicator.InfiniteIndicatorLayout;
import com.fenberix.yykb.ui.widget.infiniteindicator.IndicatorPosition;
import com.fenberix.yykb.ui.widget.infiniteindicator.slider.ImageScaleType2;
import com.fenberix.yykb.ui.widget.infiniteindicator.slider.ImageSlider;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullableRecyclerView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.ChatOpener;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;
import java.util.UUID;

@Deprecated
public class MainActivity extends BaseActivity implements TaskCallback, PushCallback, PayResultCallback {

    /**
     * The only request queue. Because onCreate sets this activity as its callback, every result
     * comes back through process, onSuccess and onError, keyed by request code.
     */
    private TaskQueue requestManager;
    private boolean destroyed;

    private PullToRefreshLayout refreshLayout;
    private InfiniteIndicatorLayout bannerIndicator;
    private PullableRecyclerView goodsRecyclerView;
    @Deprecated
    RevealAnimator revealAnimator;

    MarqueePresenter marqueeController;
    private TextSwitcher marqueeSwitcher;
    MarqueeTextView overlayView;
    /**
     * At most one countdown is live at a time. startCountDown cancels the old one before replacing
     * it, and onDestroy cancels it and clears the field.
     */
    CountDownHelper countDownTimer;

    private ShelfGoodsAdapter goodsAdapter;
    private TextView titleView;
    private ImageView announceImage;
    private TextView announceName;
    private TextView announceNumber;
    private LinearLayout revealGoodsLayout;
    private View countdownRoot;
    private View announceLabel;
    TextView announceTime;
    TextView announceTime2;
    private FrameLayout moreButton;
    private ProgressDialog progressDialog;
    /**
     * Posted on countdownHandler by showRevealGoods, 120 seconds ahead. Each post is preceded by
     * removeCallbacks, so only one copy waits at a time.
     */
    private final Runnable countdownRunnable = new MainInitRunnable(this);
    private final Runnable retryRunnable = new MainDismissLoadingRunnable(this);

    /**
     * The last balance from a successful code 1003 response, 0 until one arrives. It is passed to
     * BuyPopActivity under the "balance" extra.
     */
    private int balance = 0;

    /**
     * Reset to 0 by a successful first-page load and increased by one for each successful later
     * page.
     */
    int pageCount = 0;
    /**
     * Set by loadHomePage and read when the code 1001 result arrives. It decides whether goods
     * replace or extend the adapter, and which refresh state is finished on failure.
     */
    private boolean isFirstPage = false;
    private FirstLoginHintDialog registerDialog = null;
    private View rootView = null;

    /**
     * Bound to the main looper. It holds the delayed cid check, bindCid retries and the push init
     * runnable, and onDestroy clears all of them.
     */
    final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Cleared by each scheduleCidCheck and set only after the server accepts a cid upload (code
     * 1005).
     */
    boolean cidBound = false;
    /**
     * Uses the looper of the thread that builds the activity, with MainWinnerMessageHandler as its
     * message callback. It also carries countdownRunnable and retryRunnable.
     */
    private final android.os.Handler countdownHandler = new Handler(new MainWinnerMessageHandler(this));
    /**
     * Quantity the user asked to buy. openBuyActivity resets it to 1, onActivityResult sets it
     * from buy_cnt, and the payment result compares the server's success count against it.
     */
    int buyCount = 1;
    /**
     * Goods the current purchase is for. It is read when the buy screen opens, when payment starts
     * and when the payment result is shown, and it is cleared when the code 1007 request fails.
     */
    ShelfGoodsInfo selectedGoods = null;
    /**
     * Time of the previous back key press; it is compared with the next press to detect a double
     * press.
     */
    private long lastBackPressTime = 0L;
    private int backPressCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue and its callback must exist before loadHomePage and loadRevealGoods submit
        // anything, and initViews must run before them because their results write into the views
        // it looks up.
        requestManager = new TaskQueue();
        requestManager.setCallback(this);
        progressDialog = new ProgressDialog(this);
        // Default dialog message; loadBannerGoods sets its own message before showing the dialog.
        progressDialog.setMessage(getString(R.string.yykb_paying));
        initViews();
        loadHomePage(0);
        loadRevealGoods();
        handleRegisterExtra();
        scheduleCidCheck();
        reportLaunch();
    }

    /**
     * Clears cidBound and posts MainReloadRunnable five seconds later. onNewIntent calls this too,
     * so every new intent schedules another check.
     */
    private void scheduleCidCheck() {
        cidBound = false;
        mainHandler.postDelayed(new MainReloadRunnable(this), 5000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets handleRegisterExtra read the new extras through
        // getIntent().
        setIntent(intent);
        handleRegisterExtra();
        scheduleCidCheck();
    }

    /**
     * Page 0 means a refresh. For example, loadHomePage(0) makes the response replace the
     * adapter's goods and set pageCount to 0, while loadHomePage(3) makes it append and add one to
     * pageCount. Each page asks for 10 items.
     */
    void loadHomePage(int pageIndex) {
        isFirstPage = pageIndex == 0;
        QueryHomePageReq request = new QueryHomePageReq();
        request.setAppId(DeviceInfo.getAppId());
        request.setPage(pageIndex);
        request.setPageSize(10);
        request.setUserId(UserSession.getUserId());
        requestManager.submit(1001, request);
    }

    final void loadRevealGoods() {
        HomeQueryRevealGoodsReq request = new HomeQueryRevealGoodsReq();
        request.setUserId(UserSession.getUserId());
        // Submitted under code 1002; the result goes to showRevealGoods.
        requestManager.submit(1002, request);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.edtTitle);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        goodsRecyclerView = ((PullableRecyclerView) findViewById(R.id.images_listView));
        goodsAdapter = new ShelfGoodsAdapter(getContext());
        // Goods cells sit behind the header views in one adapter. The span lookup gets the same
        // count of 2 as the grid manager, so header rows are sized against the two-column layout.
        final HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(goodsAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(headerViewAdapter, 2));
        goodsRecyclerView.setLayoutManager(gridLayoutManager);

        // Inflated without a parent; it becomes the first header row and holds the banner, marquee
        // and reveal panel views.
        final View headPageView = LayoutInflater.from(this).inflate(R.layout.home_headpage, null);
        revealGoodsLayout = (LinearLayout) headPageView.findViewById(R.id.home_RevealGoods_layout);
        revealGoodsLayout.setOnClickListener(this);
        // Hidden until a reveal goods result arrives.
        revealGoodsLayout.setVisibility(View.GONE);

        countdownRoot = headPageView.findViewById(R.id.cd_root);
        announceLabel = headPageView.findViewById(R.id.announce_label_iv);
        bannerIndicator = (InfiniteIndicatorLayout) headPageView.findViewById(R.id.indicator_pager);
        bannerIndicator.setInfinite(true);
        // The banners loop without end and advance every 8000 ms.
        bannerIndicator.setInterval(8000L);

        marqueeSwitcher = (TextSwitcher) headPageView.findViewById(R.id.home_marquee_ts);

        announceImage = (ImageView) headPageView.findViewById(R.id.announce_iv);
        announceName = (TextView) headPageView.findViewById(R.id.tv_announce_name);
        announceNumber = (TextView) headPageView.findViewById(R.id.announce_number_tv);
        announceTime = (TextView) headPageView.findViewById(R.id.announce_time_tv);
        announceTime2 = (TextView) headPageView.findViewById(R.id.announce_time2_tv);

        moreButton = (FrameLayout) headPageView.findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);

        rootView = findViewById(R.id.main_root);

        // Headers are added in order: the head page first, then a 12 dp spacer row above the
        // goods.
        headerViewAdapter.addHeaderView(headPageView);

        View space = new View(getContext());
        // -1 is MATCH_PARENT for the width; the height is 12 dp converted to pixels for the
        // current screen.
        space.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtils.dpToPx(getContext(), 12.0F)));
        space.setBackgroundColor(getContext().getResources().getColor(R.color.pay_item_head_bg));
        headerViewAdapter.addHeaderView(space);

        // The key combines the class name and the user id, for example "MainActivity_42", so each
        // user keeps a separate last-refresh time.
        refreshLayout.setUpdateTimeKey(getClass().getSimpleName() + "_" + UserSession.getUserId());
        goodsRecyclerView.setAdapter(headerViewAdapter);
        refreshLayout.setOnRefreshListener(new MainPullRefreshListener(this));
        goodsAdapter.setGoodsBuyListener(new MainGoodsBuyClickListener(this));

        initPlaceholder();
        initMarquee();

        View leftButton = findViewById(R.id.topLeft_btn);
        leftButton.setOnClickListener(this);
        findViewById(R.id.topRight_btn).setOnClickListener(this);
    }

    /**
     * Three cases. With status 2 the panel shows the countdown parts: a countdown plus a
     * 120-second countdownRunnable when a remaining time is present, otherwise fixed text and
     * retryRunnable after 5 seconds. Any other status shows the panel without countdown parts and
     * cancels the timer. A null goods hides the panel but still schedules countdownRunnable in 120
     * seconds.
     */
    private void showRevealGoods(ShelfGoodsInfo revealGoods) {
        if (revealGoods != null) {
            if (revealGoods.getStatus() == 2) {
                revealGoodsLayout.setVisibility(View.VISIBLE);
                revealGoodsLayout.setTag(revealGoods);
                // Both clickable views carry the goods, so onClick can read it from whichever view
                // was tapped.
                moreButton.setTag(revealGoods);
                countdownRoot.setVisibility(View.VISIBLE);
                announceLabel.setVisibility(View.VISIBLE);
                announceName.setText(revealGoods.getGoodsName());
                announceNumber.setText(getString(R.string.gold_history_good_number, revealGoods.getGoodsNumber()));
                Picasso.with(this).load(revealGoods.getImageUrl())
                        .placeholder(R.mipmap.goods_default_bg)
                        .error(R.mipmap.goods_default_bg)
                        .fit().into(announceImage);

                // Running animations and timers are cancelled before a new countdown starts, so
                // two timers never write to the same TextViews.
                if (revealAnimator != null) {
                    revealAnimator.cancel();
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (revealGoods.getRemainTime() != null) {
                    startCountDown(revealGoods);

                    // Removing before posting keeps a single pending refresh, even though onResume
                    // calls loadRevealGoods again on every resume.
                    countdownHandler.removeCallbacks(countdownRunnable);
                    countdownHandler.postDelayed(countdownRunnable, 120000L);

                } else {
                    // No remaining time means the draw is under way: a fixed status line is shown
                    // and the second time line is cleared.
                    announceTime.setText("正在开奖");
                    announceTime2.setText("");

                    countdownHandler.removeCallbacks(countdownRunnable);
                    countdownHandler.postDelayed(retryRunnable, 5000L);
                }
                return;
            } else {
                revealGoodsLayout.setVisibility(View.VISIBLE);
                revealGoodsLayout.setTag(revealGoods);
                moreButton.setTag(revealGoods);
                announceName.setText(revealGoods.getGoodsName());
                countdownRoot.setVisibility(View.GONE);
                announceLabel.setVisibility(View.GONE);
                announceNumber.setText(getString(R.string.gold_history_good_number, revealGoods.getGoodsNumber()));
                Picasso.with(this).load(revealGoods.getImageUrl())
                        .placeholder(R.mipmap.goods_default_bg)
                        .error(R.mipmap.goods_default_bg)
                        .fit().into(announceImage);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                return;
            }
        } else {

            // A missing reveal goods still schedules the 120-second refresh, so the panel can
            // reappear later.
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.postDelayed(countdownRunnable, 120000L);

            revealGoodsLayout.setVisibility(View.GONE);
        }
    }

    private void initMarquee() {
        marqueeController = new MarqueePresenter(this);
        marqueeController.startMarquee(marqueeSwitcher);
    }

    /**
     * Ticks every 100 ms. The countdown listener receives the goods and the progress listener
     * receives only the activity.
     */
    private void startCountDown(ShelfGoodsInfo revealGoods) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownHelper(100L, new MainLotteryCountdownListener(this, revealGoods), new MainLotteryProgressListener(this));
        countDownTimer.start();
    }

    private void initPlaceholder() {
    }

    /**
     * Clearing first makes a reload replace the banners instead of adding to them. Each slider
     * stores its BannerInfo under "data" in its bundle, so the click listener can read it back.
     */
    private void showBanners(final List<BannerInfo> banners) {
        bannerIndicator.clearSliders();
        for (int i = 0; i < banners.size(); i++) {
            BannerInfo item = banners.get(i);
            String url = item.getImageUrl();
            final ImageSlider imageSlider = new ImageSlider(this);
            imageSlider.setImageUrl(url).setScaleType(ImageScaleType2.Fit).setOnSliderClickListener(new MainBannerClickListener(this));
            Bundle extra = imageSlider.getBundle();
            extra.putParcelable("data", item);
            bannerIndicator.addSlider(imageSlider);
        }
        bannerIndicator.setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first. The reveal panel and the more button only report action codes
        // 7 and 6 here, and each report needs a goods tag.
        switch (v.getId()) {
            case R.id.topRight_btn: {
                StatsReporter.getInstance().reportAction(null, "14");
                ActivityLauncher.startRecharge(getContext());
                break;
            }
            case R.id.home_RevealGoods_layout: {
                final ShelfGoodsInfo revealGoods = (ShelfGoodsInfo) v.getTag();
                if (revealGoods != null) {
                    StatsReporter.getInstance().reportAction(String.valueOf(revealGoods.getId()), "7");
                }
                break;
            }
            case R.id.btn_more: {
                final ShelfGoodsInfo revealGoods = (ShelfGoodsInfo) v.getTag();
                if (revealGoods != null) {
                    StatsReporter.getInstance().reportAction(String.valueOf(revealGoods.getId()), "6");
                }
                break;
            }
            case R.id.topLeft_btn: {
                StatsReporter.getInstance().reportAction(null, "13");
                startActivity(new Intent(this, MineActivity.class));
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-scroll and the marquee stop while the screen is hidden. The pay callback is
        // removed, so payment results that arrive while paused are not delivered to this activity.
        if (bannerIndicator != null) {
            bannerIndicator.stopAutoScroll();
        }
        if (marqueeController != null) {
            marqueeController.pauseMarquee();
        }
        PayManager.getInstance().removePayResultCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerIndicator != null) {
            bannerIndicator.startAutoScroll();
        }
        // In debug mode, a register dialog still showing on resume is dismissed and action 5 is
        // reported.
        if (AppConfig.isDebugMode) {
            if (registerDialog != null && registerDialog.isShowing()) {
                StatsReporter.getInstance().reportAction(null, "5");
                registerDialog.dismiss();
                registerDialog = null;
            }
        }
        // Registering on each resume pairs with the removal in onPause. Balance and reveal goods
        // are reloaded every time; on first start this repeats the reveal request made in
        // onCreate.
        registerPayCallback();
        loadBalance();
        loadRevealGoods();
        if (marqueeController != null) {
            marqueeController.refreshGoods();
        }
        PayManager.getInstance().querySmsConfig();
    }

    private void registerPayCallback() {
        PayManager.getInstance().addPayResultCallback(this);
    }

    /**
     * Code 1003. A successful result updates both the field and AppConfig.balance.
     */
    final void loadBalance() {
        BalanceReq request = new BalanceReq();
        request.setUserId(UserSession.getUserId());
        request.setTokenId(TokenManager.token);
        requestManager.submit(1003, request);
    }

    /**
     * The dialog is shown only if it is not already up. The code 1006 result opens the goods
     * detail screen or shows the server message.
     */
    void loadBannerGoods(int goodsId) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.yykb_requesting));
            progressDialog.show();
        }
        QueryBannerGoodsReq req = new QueryBannerGoodsReq();
        req.setUserId(UserSession.getUserId());
        req.setStockGoodsId(goodsId);
        req.setTokenId(TokenManager.token);
        requestManager.submit(1006, req);
    }

    @Override
    public Object process(int seq, Object[] src) throws Exception {
        Object result = null;
        switch (seq) {
            case 1001:
                result = new HomeHandler().queryHomePage(src);
                break;
            case 1003:
                result = new UserHandler().balance(src);
                break;
            case 1005:
                result = new UserHandler().getCid(src);
                break;
            case 1006:
                result = new GoodsHandler().queryBannerGoods(src);
                break;
            case 1007:
                result = new RecordHandler().queryUserBuyCount(src);
                break;
            case 1002:
                result = new HomeHandler().homeQueryRevealGoods(src);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int seq, Object result) {
        switch (seq) {
            case 1001:
                if (result instanceof QueryHomePageResp) {
                    QueryHomePageResp resp = (QueryHomePageResp) result;
                    // A result of 0 means success. A non-empty banner list, for example 3 banners,
                    // is shown and auto-scroll restarts; an empty list hides the carousel.
                    if (resp.getResult().longValue() == 0L) {
                        List<BannerInfo> bannerList = resp.getBannerList();
                        if (bannerList.size() > 0) {
                            bannerIndicator.setVisibility(View.VISIBLE);
                            showBanners(bannerList);
                            bannerIndicator.startAutoScroll();
                        } else {
                            bannerIndicator.setVisibility(View.GONE);
                        }
                        if (isFirstPage) {
                            pageCount = 0;
                        } else {
                            pageCount++;
                        }
                        List<ShelfGoodsInfo> goodsList = resp.getGoodsList();
                        // The integer passed to finishRefresh and finishLoadMore is a state: 0
                        // when the page has goods, 2 when it is empty and 1 on a server failure.
                        // On success both are finished, whichever gesture started the load.
                        if (ListUtils.isNotEmpty(goodsList)) {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(0);
                        } else {
                            refreshLayout.finishRefresh(2);
                            refreshLayout.finishLoadMore(2);
                        }
                        if (isFirstPage) {
                            goodsAdapter.setGoods(goodsList);
                        } else {
                            goodsAdapter.addGoods(goodsList);
                        }
                    } else {
                        if (isFirstPage) {
                            refreshLayout.finishRefresh(1);
                        } else {
                            refreshLayout.finishLoadMore(1);
                        }
                    }
                }
                break;
            case 1002:
                if (result instanceof QueryRevelGoodsResp) {
                    QueryRevelGoodsResp resp = (QueryRevelGoodsResp) result;
                    if (resp.getResult().longValue() == 0L) {
                        final ShelfGoodsInfo revealGoods = resp.getRevealeGoods();
                        // A missing goods and a failed result code both reach showRevealGoods as
                        // null, which hides the panel and schedules the 120-second refresh.
                        showRevealGoods(revealGoods == null ? null : revealGoods);
                    } else {
                        showRevealGoods((ShelfGoodsInfo) null);
                    }
                }
                break;
            case 1003:
                if (result instanceof BalanceResp) {
                    BalanceResp resp = (BalanceResp) result;
                    // A null balance keeps the previous value. A new value is also copied into the
                    // static AppConfig.balance.
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        if (resp.getBalance() != null) {
                            balance = resp.getBalance();
                            AppConfig.balance = balance;
                        }
                    }
                }
                break;
            case 1006:
                if (result instanceof QueryBannerGoodsResp) {
                    QueryBannerGoodsResp resp = (QueryBannerGoodsResp) result;
                    // The dialog closes before the result is checked, so it is dismissed on
                    // success and on failure.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        final ShelfGoodsInfo goodsInfo = resp.getGoodsInfo();
                        // The detail screen opens with the id and status the server returned for
                        // the stock goods id.
                        ActivityLauncher.startGoodsDetail(getContext(), goodsInfo.getId().intValue(), goodsInfo.getStatus().intValue());
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1007:
                if (result instanceof QueryUserBuyCountResp) {
                    QueryUserBuyCountResp resp = (QueryUserBuyCountResp) result;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // A null count is treated as 0. openBuyWithCount opens the buy screen only
                        // when selectedGoods is already set.
                        final int buyCount = (resp.getBuyCount() == null ? 0 : resp.getBuyCount().intValue());
                        openBuyWithCount(buyCount);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1005:
                if (result instanceof GetCidResp) {
                    GetCidResp resp = (GetCidResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // Only a successful upload marks the cid as bound; failures leave cidBound
                        // false.
                        cidBound = true;
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int seq, Exception e) {
        switch (seq) {
            case 1001:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1);
                    refreshLayout.finishLoadMore(1);
                }
                if (bannerIndicator != null) {
                    bannerIndicator.stopAutoScroll();
                    bannerIndicator.setVisibility(View.GONE);
                }
                break;
            case 1006:
                if (progressDialog != null && progressDialog.isShowing()) {
                    ToastUtils.showToastResId(getContext(), R.string.network_error);
                    progressDialog.dismiss();
                }
                break;
            case 1007:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Clearing selectedGoods drops the pending purchase, so openBuyWithCount does
                // nothing until new goods are selected.
                selectedGoods = null;
                break;
            case 1002:
                if (revealGoodsLayout != null) {
                    revealGoodsLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void handleRegisterExtra() {
        // Runs only while the static test-mode flag is set and the intent carries
        // "extra_register". The flag is cleared before reading, so later intents with the extra
        // show nothing.
        if (getIntent() != null && AppConfig.isTestMode && getIntent().hasExtra("extra_register")) {
            AppConfig.isTestMode = false;
            final UserBaseInfo userInfo = getIntent().getParcelableExtra("extra_register");
            if (userInfo != null) {
                // A dialog already showing is dismissed and replaced, so only one is on screen.
                if (registerDialog != null && registerDialog.isShowing()) {
                    registerDialog.dismiss();
                    registerDialog = null;
                }
                registerDialog = new FirstLoginHintDialog(MainActivity.this, R.style.dialog, userInfo.getUserId(), userInfo.getPassword());
                registerDialog.setListener(new MainUserCallback(this));
                registerDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback and message from both handlers stops delayed runnables from
        // running after destruction. Dismissing the dialog keeps its window from outliving the
        // activity.
        countdownHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        destroyed = false;

        if (marqueeController != null) {
            marqueeController.stopMarquee();
        }
        if (requestManager != null) {
            // Resetting the queue and removing the pay callback end the remaining ways results can
            // reach this activity.
            requestManager.reset();
        }
        PayManager.getInstance().removePayResultCallback(this);
    }

    /**
     * Checks the network before showing the dialog; with no network only a toast appears. The
     * request under code 1007 carries the shelf goods id.
     */
    void queryUserBuyCount(ShelfGoodsInfo goodsInfo) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.show();
            QueryUserBuyCountReq req = new QueryUserBuyCountReq();
            req.setUserId(UserSession.getUserId());
            req.setTokenId(TokenManager.token);
            req.setShelfGoodsId(goodsInfo.getId());
            requestManager.submit(1007, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    private void openBuyActivity(ShelfGoodsInfo goodsInfo, int userBuyCount) {
        // buyCount is reset to 1 and the goods recorded before launch, so the payment result
        // compares against this purchase. Request code 12 matches the check in onActivityResult.
        buyCount = 1;
        selectedGoods = goodsInfo;
        Intent intent = new Intent(getContext(), BuyPopActivity.class);
        intent.putExtra("data", goodsInfo);
        intent.putExtra("cnt", userBuyCount);
        intent.putExtra("balance", balance);
        startActivityForResult(intent, 12);
        overridePendingTransition(R.anim.menu_select_avatar_in, R.anim.menu_select_avatar_out);
    }

    private void onBuyCountStub(int buyCount) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // exit on the second back press within 2 seconds
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                lastBackPressTime = System.currentTimeMillis();
                backPressCount++;
            } else {
                lastBackPressTime = System.currentTimeMillis();
                backPressCount = 1;
            }
            if (backPressCount != 2) {
                ToastUtils.showToastResId(getContext(), R.string.exit_tip);
                return consumed;
            }
            backPressCount = 0;
            // On the second press the user id is cleared and the application exits. The key then
            // still falls through to super.onKeyDown.
            UserSession.setUserId(null);
            YykbApplication.exit();
        }
        consumed = super.onKeyDown(keyCode, event);
        return consumed;
    }

    /**
     * Inside this method, buyCount is the server's success count and this.buyCount is the quantity
     * requested. A null failStatus counts as 2.
     */
    public void onPayGoodsByBalanceMainThread(final PayGoodsForBalanceResp response) {
        Logger.debug("MainActivity", "onPayGoodsByBalanceMainThread() called with: resp = [" + response + "]");
        progressDialog.dismiss();
        if (ResultCodes.SUCCESS.equals(response.getResult())) {
            loadBalance();
            final int failTotal = response.getFailCount();
            final int buyCount = response.getSuccessCount();
            int failStatus = response.getFailStatus() != null ? response.getFailStatus().intValue() : 2;
            final boolean hasAllSuccess = buyCount >= this.buyCount;
            // Example: 5 requested, 5 succeeded, 0 failed. With 5 remaining the inner test is
            // false and payResult stays 2; with 10 remaining it is true and payResult becomes 1.
            // Any failure, say 3 failed with failStatus 2, also enters this branch and keeps
            // payResult 2.
            if (hasAllSuccess || (failTotal > 0 && failStatus == 2)) {
                final int remainingCount = selectedGoods.getRemainCount();
                int payResult = 2;
                if (failTotal <= 0 && (remainingCount != buyCount || failTotal != 0)) {
                    payResult = 1;
                }
                // Action 714 is reported with "3" for payResult 2 and "1" for payResult 1. The
                // else branch below reports "2".
                StatsReporter.getInstance().reportAction(payResult == 2 ? "3" : "1", "714");

                final PayNotEnoughResultItem resultItem = new PayNotEnoughResultItem();
                resultItem.setGoodsInfo(selectedGoods);
                resultItem.setTotalCount(this.buyCount);
                resultItem.setBuyCount(buyCount);
                ActivityLauncher.startGoodsDetailPaid(getContext(), selectedGoods.getId().intValue(), payResult, resultItem);
            } else {
                StatsReporter.getInstance().reportAction("2", "714");
                onBuyCountStub(buyCount);
            }
        } else {
            if (response.getResult().longValue() == 15L) {
            }
            ToastUtils.showToast(getContext(), response.getMsg());
        }
    }

    /**
     * 上传cid
     */
    void bindCid(String cid) {
        // Without a valid token the upload is retried in two seconds through
        // MainShowMessageRunnable instead of being sent.
        if (!TokenManager.getInstance().isTokenValid()) {
            mainHandler.postDelayed(new MainShowMessageRunnable(this, cid), 2000L);
            return;
        }
        // With a valid token the cid is submitted under code 1005, and a successful reply sets
        // cidBound.
        GetCidReq req = new GetCidReq();
        req.setUserId(UserSession.getUserId());
        req.setTokenId(TokenManager.token);
        req.setCid(cid);
        requestManager.submit(1005, req);
    }

    final void initPush() {
        // Push is switched on if it is off, and this activity becomes the PushManager2 callback
        // before the cid is read.
        boolean isPushTurnedOn = com.igexin.sdk.PushManager.getInstance().isPushTurnedOn(getContext());
        if (!isPushTurnedOn) {
            com.igexin.sdk.PushManager.getInstance().turnOnPush(getContext());
        }
        PushManager2.getInstance().setCallback(this);
        String pushCid = PushManager2.getInstance().getClientId();
        // The cid comes from PushManager2 first, then from the one stored in the session. A
        // non-empty value is stored again and uploaded.
        if (StringUtils.isEmpty(pushCid)) {
            pushCid = UserSession.getPushCid();
        }
        if (!StringUtils.isEmpty(pushCid)) {
            UserSession.setPushCid(pushCid);
            bindCid(pushCid);
        } else {
            // With no cid at all the SDK is initialised and PushInitRunnable runs five
            // seconds later. A cid can also arrive through onPushCallback.
            mainHandler.postDelayed(new PushInitRunnable(this), 5000L);
            com.igexin.sdk.PushManager.getInstance().initialize(getApplicationContext());
        }
    }

    private void openBuyWithCount(int userBuyCount) {
        // Nothing opens when no goods was selected, for example after a failed code 1007 request.
        if (selectedGoods != null) {
            openBuyActivity(selectedGoods, userBuyCount);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 12 with RESULT_OK are handled; cancellation and other
        // requests return here.
        if (requestCode != 12 || Activity.RESULT_OK != resultCode) {
            return;
        }
        // Missing extras default to 100 for the amount and 0 for the count. A count of 0 starts no
        // payment.
        final int payMoney = data.getIntExtra("pay_money", 100);
        final int buyCnt = data.getIntExtra("buy_cnt", 0);
        if (buyCnt > 0) {
            // The count is stored before paying so the payment result can compare it with the
            // server's success count. Each payment gets a new random UUID.
            buyCount = buyCnt;
            PayManager.getInstance().payGoodsForBalance("4", UUID.randomUUID().toString(), selectedGoods.getId(), null, 1, payMoney);
        }
    }

    private void reportLaunch() {
        // Calls ChatOpener.openChat with the current user id; onCreate calls this once.
        ChatOpener.openChat(UserSession.getUserId(), getContext());
    }

    /**********************************************************************************
     **************************  PayResultCallback    *********************************
     **********************************************************************************/

    @Override
    public void onPayResultCallback(final Object response) {
        // Other response types are ignored. runOnUiThread moves the result to the UI thread when
        // the callback arrives on another thread.
        if (response instanceof PayGoodsForBalanceResp) {
            runOnUiThread(new MainPayResultRunnable(this, response));
        }
    }

    /**********************************************************************************
     ****************************  PushCallback    ***********************************
     **********************************************************************************/

    @Override
    public void onPushCallback(String cid) {
        // An empty cid is ignored. A non-empty cid is stored in the session first, then uploaded.
        if (!StringUtils.isEmpty(cid)) {
            UserSession.setPushCid(cid);
            bindCid(cid);
        }
    }
}
