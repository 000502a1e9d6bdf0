/*
 * Shows the detail page of one crowdfunding goods item, identified by an id taken from the
 * launching Intent. onCreate reads the extras, binds the views, reports a stats action and submits
 * task 101 to a TaskQueue. For that id, process calls CrowdGoodsHandler.queryCrowdGoodsDetail, and
 * onSuccess or onError then fill or hide the page sections. A successful response is kept in
 * detailResp, which openImages and openProgress read to launch the image and progress screens.
 * Without a network, the page shows a toast and hides the reward list and the progress section.
 */
package com.fenberix.yykb.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.crowd.CrowdFundingGoods;
import com.fenberix.yykb.bean.crowd.CrowdGoodsGroup;
import com.fenberix.yykb.bean.crowd.CrowdProgramProcess;
import com.fenberix.yykb.bean.crowd.QueryCrowdGoodsDetailReq;
import com.fenberix.yykb.http.Response.crowd.QueryCrowdGoodsDetailResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.CrowdGoodsHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.adapter.CrowdGoodsAdapter;
import com.fenberix.yykb.ui.user.crowd.CrowdProgramPresenter;
import com.fenberix.yykb.ui.user.widget.DashCircleView;
import com.fenberix.yykb.ui.user.widget.RoundProgressBarWidthNumber;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

/**
 * 众筹 详情页
 */
public class CrowdDetailActivity extends ToolbarActivity
        implements TaskCallback {

    private String url;

    /**
     * These keys name the Intent extras that readIntentExtras reads: KEY_GOODS_ID holds an int,
     * and KEY_URL and KEY_GOODS_NAME hold strings.
     */
    public static String KEY_URL = "key_url";

    public static String KEY_GOODS_ID = "goodsId";

    public static String KEY_GOODS_NAME = "goodsName";

    /**
     * goodsId is -1 when the launching Intent has no goods id extra, and that -1 is still used in
     * the stats report and the request.
     */
    private int goodsId;
    private String goodsName;

    private TaskQueue requester; // HTTP

    /**
     * Stays null until a successful response arrives; setupRewardList passes it to the adapter
     * unchanged, even when it is null.
     */
    private List<CrowdGoodsGroup> groupList= null; // 商品

    private ListView rewardList;
    private TextView nameText;
    TextView numText;
    private RoundProgressBarWidthNumber progressView;
    private DashCircleView supportCircle;
    private DashCircleView timeCircle;
    private TextView totalMoneyText;
    private TextView costMoneyText;
    private ImageView goodsPic;
    private TextView goodsNameText;
    private TextView commandTimeText;
    private TextView descText;
    private RelativeLayout progressLayout;
    private ViewGroup lookProgressLayout;
    private ImageView goodsImage;
    private ScrollView scrollView;

    private CrowdGoodsAdapter rewardAdapter = null;
    /**
     * Set only when a response arrives whose result equals ResultCodes.SUCCESS. Until then
     * openImages and openProgress do nothing.
     */
    QueryCrowdGoodsDetailResp detailResp;
    CrowdProgramPresenter presenter;

    private ViewGroup lookRewardLayout;
    private View lookDetailButton;
    private ViewGroup followContainer;
    ImageView followIcon;

    /**
     * Order matters here. readIntentExtras must run before the stats report and requestDetail,
     * because both use goodsId. findViews must run before requestDetail, because the offline
     * branch hides rewardList and progressLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CrowdProgramPresenter(this);
        requester = new TaskQueue();
        // The requester gets this activity as its TaskCallback, so work for a submitted task id is
        // routed back to process, onSuccess and onError.
        requester.init(getContext(), this);
        readIntentExtras();
        findViews();
        StatsReporter.getInstance().reportAction(String.valueOf(goodsId), "309");
        requestDetail();

    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra(KEY_URL);
        goodsId = getIntent().getIntExtra(KEY_GOODS_ID, -1);
        goodsName = getIntent().getStringExtra(KEY_GOODS_NAME);
    }

    /**
     * The adapter is built even for a null or empty group list. Only lookRewardLayout depends on
     * the content: a null list or one of size 0 hides it, and a single group shows it.
     */
    private void setupRewardList() {

        rewardAdapter = new CrowdGoodsAdapter(this, groupList);
        rewardList.setAdapter(rewardAdapter);

        boolean isRewardListEmpty = groupList == null || groupList.size() <= 0;

        lookRewardLayout.setVisibility(isRewardListEmpty? View.GONE : View.VISIBLE);
    }

    private void requestDetail() {
        // 请求网络数据
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            QueryCrowdGoodsDetailReq req = new QueryCrowdGoodsDetailReq();
            req.setCrowdGoodsId(goodsId);
            req.setUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);
            // Task id 101 links this submit to the matching case in process, onSuccess and
            // onError; any other id falls through all three switches.
            requester.submit(101, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
            rewardList.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    public void findViews() {
        rewardList = (ListView)findViewById(R.id.item_crowd_reward_list);
        nameText = (TextView)findViewById(R.id.item_crowd_name);
        numText = (TextView)findViewById(R.id.item_crowd_num_tv);
        progressView = (RoundProgressBarWidthNumber)findViewById(R.id.item_crowd_num_progress);
        supportCircle = (DashCircleView)findViewById(R.id.item_crowd_dash_view);
        timeCircle = (DashCircleView)findViewById(R.id.item_crowd_time_view);
        totalMoneyText = (TextView)findViewById(R.id.item_crowd_total_money);
        costMoneyText = (TextView)findViewById(R.id.item_crowd_cost_money);
        goodsPic = (ImageView)findViewById(R.id.item_crowd_goods_pic);
        goodsNameText = (TextView)findViewById(R.id.item_crowd_goods_name);
        commandTimeText = (TextView)findViewById(R.id.item_crowd_command_time_tv);
        descText = (TextView)findViewById(R.id.item_crowd_gooods_desc);

        progressLayout = (RelativeLayout)findViewById(R.id.item_crowd_program_progress_rl);
        lookRewardLayout = (ViewGroup)findViewById(R.id.item_crowd_look_reward_rl);
        goodsImage = (ImageView)findViewById(R.id.item_crowd_pic);

        scrollView = (ScrollView)findViewById(R.id.content_scroll_view);

        lookProgressLayout = (ViewGroup)findViewById(R.id.item_crowd_look_progress_rl);
        lookProgressLayout.setOnClickListener(new CrowdDetailMoreClickListener(this));
        lookDetailButton = findViewById(R.id.item_crowd_look_detail_btn);
        lookDetailButton.setOnClickListener(new CrowdDetailShareClickListener(this));

        followContainer = (ViewGroup)findViewById(R.id.container_follow);
        followIcon = (ImageView)findViewById(R.id.item_crowd_follow_iv);
        followContainer.setOnClickListener(new LikeClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crowd_detail;
    }

    /**
     * For task 101 this returns whatever queryCrowdGoodsDetail builds from the submitted
     * parameters; any other id returns null.
     */
    @Override
    public Object process(int taskId, Object... params) throws Exception {
        Object obj = null;
        switch (taskId) {
            case 101:

                CrowdGoodsHandler handler = new CrowdGoodsHandler();
                obj = handler.queryCrowdGoodsDetail(params);
                break;

        }
        return obj;
    }

    boolean loaded = false;

    /**
     * There are three outcomes. A response of another type hides the reward list and the progress
     * section. A result other than SUCCESS also hides the look-progress entry. A SUCCESS result
     * fills the goods info, the progress section and the reward list.
     */
    @Override
    public void onSuccess(int taskId, Object data) {
        switch (taskId) {
            case 101:
                if (data instanceof QueryCrowdGoodsDetailResp) {
                    QueryCrowdGoodsDetailResp resp = (QueryCrowdGoodsDetailResp)data;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) { // 展示数据
                        detailResp = resp;
                        showGoodsInfo(resp.getCrowdFundingGoods());
                        List<CrowdProgramProcess> processList = resp.getProcessList();
                        if (processList != null && processList.size() > 0) {
                            // Only the first process entry is shown on this page; openProgress
                            // later passes the full list on.
                            showProcess(resp.getCrowdFundingGoods(), processList.get(0));
                            lookProgressLayout.setVisibility(View.VISIBLE);
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            lookProgressLayout.setVisibility(View.GONE);
                        }
                        // groupList is replaced by the response's list before setupRewardList
                        // builds a new adapter from it.
                        groupList = resp.getGroupList();
                        setupRewardList();
                        // After the content is filled in, the page scrolls back to the top.
                        scrollView.smoothScrollTo(0, 0);
                    } else {
                        rewardList.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        lookProgressLayout.setVisibility(View.GONE);
                    }
                } else {
                    rewardList.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Does nothing until a successful response has set detailResp with goods data. The id and name
     * it passes come from that response, not from the Intent extras.
     */
    final void openImages() {
        if (detailResp != null && detailResp.getCrowdFundingGoods() != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(detailResp.getCrowdFundingGoods().getId()), "312");
            CrowdDetailImgsActivity.start(this, detailResp.getCrowdFundingGoods().getId(), detailResp.getCrowdFundingGoods().getGoodsName());
        }
    }

    /**
     * Passes the whole process list, the goods name and the goods image URL to
     * CrowdProgressActivity, and only after a successful response.
     */
    final void openProgress() {
        if (detailResp != null && detailResp.getCrowdFundingGoods() != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(detailResp.getCrowdFundingGoods().getId()), "313");
            CrowdProgressActivity.start(this, detailResp.getProcessList(), detailResp.getCrowdFundingGoods().getGoodsName(),
                    detailResp.getCrowdFundingGoods().getImageUrl());
        }
    }


    /**
     * Shows a fixed failure toast, then hides the reward list and the progress section, just as
     * the offline branch does.
     */
    @Override
    public void onError(int taskId, Exception exception) {
        switch (taskId) {
            case 101:
                ToastUtils.showToast(this, "获取数据失败");
                rewardList.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Makes the progress section visible and fills it with the goods picture plus the date and
     * description of the single process entry given. The push drawable is shown while the picture
     * loads and if loading fails.
     */
    private void showProcess(CrowdFundingGoods goods, CrowdProgramProcess crowdProgramProcess) {
        progressLayout.setVisibility(View.VISIBLE);

        Picasso.with(goodsPic.getContext())
                .load(goods.getImageUrl())
                .placeholder(R.drawable.push)
                .placeholder(R.drawable.push)
                .error(R.drawable.push)
                .fit()
                .into(goodsPic);

        goodsNameText.setText(goods.getGoodsName());
        commandTimeText.setText(crowdProgramProcess.getProgramDate());
        descText.setText(crowdProgramProcess.getProgramDesc());
    }

    private void showGoodsInfo(CrowdFundingGoods goods) {
        nameText.setText(goods.getGoodsName());
        numText.setText(goods.getPraiseCount() + "");
        // Integer percentage of crowdPrice over goodsPrice; for example, 2500 * 100 / 10000 gives
        // 25. Fractions are dropped, goodsPrice must be non-zero, and a crowdPrice above
        // goodsPrice yields more than 100.
        int progress = goods.getCrowdPrice() * 100 / goods.getGoodsPrice();
        progressView.setProgress(progress);
        supportCircle.setContextText(goods.getSupportCount() + "");
        timeCircle.setContextText(goods.getRemainDays() + "天");
        // Integer division by 100 drops the remainder, so a goodsPrice of 12345 shows as ￥123;
        // crowdPrice on the next line is handled the same way.
        totalMoneyText.setText("￥" + (goods.getGoodsPrice() / 100));
        costMoneyText.setText("￥"+(goods.getCrowdPrice() / 100));

        Picasso.with(goodsImage.getContext())
                .load(goods.getMediaImageUrl())
                .placeholder(R.mipmap.ic_banner_default)
                .error(R.mipmap.ic_banner_default)
                .fit()
                .into(goodsImage);

        // Any status other than 1 switches the progress bar and both circles to their ended
        // colors.
        boolean ended = goods.getStatus() != 1;
        progressView.setColorStateEnded(ended);
        supportCircle.setColorStateEnded(ended);
        timeCircle.setColorStateEnded(ended);
    }


}
