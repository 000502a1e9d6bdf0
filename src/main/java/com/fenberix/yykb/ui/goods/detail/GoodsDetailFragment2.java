/*
 * Shows a goods item in the one status this fragment binds (status 2). When the activity is
 * created it loads the detail and the join-record preview. Network calls go through the inherited
 * requester: process picks a GoodsHandler query by request code, and onSuccess routes the result
 * by the same code. A detail response with any other status is handed to ActivityLauncher instead
 * of being bound. bindDetail fills goodsInfo and nextShelfGoodsId, which most clicks need, and
 * starts the countdown; onDestroyView stops it.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord;
import com.fenberix.yykb.bean.goods.QueryGoodsDetailReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsDetailResp;
import com.fenberix.yykb.http.Response.goods.QueryGoodsJoinResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.goods.ChoosePhaseActivity;
import com.fenberix.yykb.ui.goods.GoodsImageDetailActivity;
import com.fenberix.yykb.ui.goods.JoinRecordRenderer;
import com.fenberix.yykb.ui.widget.CountDownHelper;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ToastUtils;
import com.fenberix.yykb.transform.CropCircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 揭晓状态
 */
public class GoodsDetailFragment2 extends GoodsDetailFragment {

    private LinearLayout joinRecordPreviewLl = null;
    private TextView goodsNameTv;
    private View lastPhaseRoot;
    private TextView joinTimeTv;
    private TextView getDetailTv;
    private TextView goodsNumberTv;
    private View bottomNextPhaseRoot = null;
    private TextView nextPhaseTv;
    /**
     * Shelf goods id of the next phase from the last detail response; it stays null when there is
     * none, and the next-phase click then does nothing.
     */
    private Integer nextShelfGoodsId;
    private TextView payBtnTv;
    private TextView luckyNumberTv;
    private ImageView goodsImage;
    private FrameLayout goodsDetailFrame;
    private LinearLayout remainTimeLayout;
    private FrameLayout imageDetailsLayout;
    private ImageView participateRecordsIv;
    private FrameLayout joinRecordsLayout;
    private ImageView lastLuckyIv;
    private TextView lastUserNameTv;
    private TextView addressTv;
    private String lastUserId;

    /**
     * Package-visible so CountDownUpdater and RemainingTimeUpdater can write the countdown text
     * and the announce text on each tick.
     */
    TextView countDownTv;
    TextView announceTimeTv;
    /**
     * Records whose buyNumber strings feed the lucky number screen; replaced on every bound detail
     * response.
     */
    private List<GoodsJoinRecord> myLuckyList;

    /**
     * Packs the shelf goods id into the arguments under "goodsId"; loadDetail later sends the
     * inherited goodsId as the request's shelf goods id.
     */
    public static GoodsDetailFragment2 newInstance(int goodsId) {
        Bundle args = new Bundle();
        args.putInt("goodsId", goodsId);
        GoodsDetailFragment2 fragment = new GoodsDetailFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Every view looked up below is used without a null check, so each id must exist in this
        // layout or setting its listener fails.
        View root = inflater.inflate(R.layout.fragment_goods_detail_ending_layout, container, false);

        payBtnTv = (TextView) root.findViewById(R.id.btn_pay);

        nextPhaseTv = (TextView) root.findViewById(R.id.next_phase_tv);
        // Clicks on views given this listener are dispatched in onClick by view id.
        nextPhaseTv.setOnClickListener(this);

        luckyNumberTv = (TextView) root.findViewById(R.id.tv_last_user_luckyNumber);
        addressTv = (TextView) root.findViewById(R.id.tv_user_address);

        lastUserNameTv = (TextView) root.findViewById(R.id.tv_last_user_name);
        lastLuckyIv = (ImageView) root.findViewById(R.id.last_lucky_iv);
        root.findViewById(R.id.lucky_num).setOnClickListener(this);

        //参与次数
        joinTimeTv= (TextView) root.findViewById(R.id.tv_join_time);
        joinRecordsLayout = (FrameLayout) root.findViewById(R.id.fl_join_records);
        joinRecordsLayout.setOnClickListener(this);
        participateRecordsIv = (ImageView) root.findViewById(R.id.tv_participate_records);

        //图文详情
        imageDetailsLayout = (FrameLayout) root.findViewById(R.id.fl_image_details);
        imageDetailsLayout.setOnClickListener(this);
        getDetailTv = (TextView) root.findViewById(R.id.tv_get_detail);

        //倒计时
        remainTimeLayout = (LinearLayout) root.findViewById(R.id.ll_remain_time);
        countDownTv = (TextView) root.findViewById(R.id.count_down_tv);
        //期数
        goodsNumberTv = (TextView) root.findViewById(R.id.tv_number);
        goodsNameTv = (TextView) root.findViewById(R.id.tv_goods_name);
        goodsDetailFrame = (FrameLayout) root.findViewById(R.id.goods_detail_show);
        goodsImage = (ImageView) root.findViewById(R.id.iv_goods_detail_show);
        goodsImage.setOnClickListener(this);
        announceTimeTv = (TextView) root.findViewById(R.id.announce_time2_tv);
        lastPhaseRoot = root.findViewById(R.id.last_phase_root);

        lastPhaseRoot.setOnClickListener(this);
        bottomNextPhaseRoot = root.findViewById(R.id.bottom_next_phase_root);

        root.findViewById(R.id.fl_phase).setOnClickListener(this);
        joinRecordPreviewLl = (LinearLayout) root.findViewById(R.id.join_record_preview_ll);
        return root;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.goods_detail_title);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both loads start here rather than in onCreateView, because loadDetail passes
        // getActivity() to the network check and the toast.
        loadDetail();
        requestJoinRecords();
    }

    @Override
    protected String getPageId() {
        return "304";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and drops the helper, whose callbacks write to this fragment's TextViews, once
        // those views are torn down.
        stopCountDown();
    }

    private void loadDetail() {
        // Without a network it only toasts and returns before showLoading, so no loading indicator
        // is left showing.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), Integer.valueOf(R.string.network_error));
            return;
        }
        showLoading();
        QueryGoodsDetailReq request = new QueryGoodsDetailReq();
        request.setAppId(DeviceInfo.getAppId());
        request.setUserId(userSession.getUserId());
        request.setShelfGoodsId(goodsId);
        // Request code 1003 must match the cases in process and onSuccess.
        requester.submit(1003, request);
    }

    @Override
    public Object process(int requestCode, Object... param) throws Exception {
        // Maps the request code to the matching GoodsHandler query and returns that result; an
        // unknown code yields null.
        switch (requestCode) {
            case 1003://商品详情
                return new GoodsHandler().queryGoodsDetail(param);
            case 3030://参与记录
                return new GoodsHandler().queryGoodsJoin(param);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 1003://商品详情
                // hideLoading runs only for a detail response of the expected type; any other
                // result leaves the loading state unchanged.
                if (result instanceof QueryGoodsDetailResp) {
                    hideLoading();
                    QueryGoodsDetailResp resp = (QueryGoodsDetailResp) result;
                    if (resp.getResult() == 0) {
                        int status = resp.getGoodsInfo().getStatus();

                        // Only status 2 is bound here. Any other status reopens detail through
                        // ActivityLauncher with that status; for example, status 1 calls
                        // startGoodsDetail(activity, id, 1).
                        if (status == 2) {
                            bindDetail(resp);
                        } else {
                            ActivityLauncher.startGoodsDetail(getActivity(),
                                    resp.getGoodsInfo().getId(), status);
                        }
                    } else {
                        // A non-zero result shows the server's message and leaves the views
                        // unbound.
                        ToastUtils.showToast(getActivity(), resp.getMsg());
                    }
                }
                break;
            case 3030://参与记录
                if (result instanceof QueryGoodsJoinResp) {
                    QueryGoodsJoinResp resp = (QueryGoodsJoinResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // The callback makes the preview's "more" action open the full join
                        // records through openChoosePhase; a non-success response renders nothing.
                        JoinRecordRenderer.renderJoinRecords(joinRecordPreviewLl, resp.getRecordList(), new JoinRecordsCallback2(this));
                    }
                }
                break;
        }
    }

    /**
     * 点击事件
     *
     * @param v 点击的view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phase:
            case R.id.fl_phase:
                // goodsInfo is only set by bindDetail, so clicks before the detail loads are
                // ignored. Both phase ids report action "18" and pass the id and phase number to
                // ChoosePhaseActivity.
                if (goodsInfo != null && goodsInfo.getId() != null) {
                    StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "18");
                    Intent intent = new Intent(getActivity(),ChoosePhaseActivity.class);
                    Bundle bundle =new Bundle();
                    bundle.putInt("id", goodsInfo.getId());
                    bundle.putString("num", goodsInfo.getGoodsNumber());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.fl_join_records://参与记录
                openChoosePhase();
                break;
            case R.id.next_phase_tv://下一期
                if (nextShelfGoodsId != null) {
                    ActivityLauncher.startGoodsDetail(getActivity(), nextShelfGoodsId, 1);
                }
                break;
            case R.id.fl_image_details://图文详情
                if (goodsInfo != null && goodsInfo.getId() != null) {
                    StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "15");
                    Intent intent1 = new Intent(getActivity(),GoodsImageDetailActivity.class);
                    Bundle bundle1 =new Bundle();
                    bundle1.putInt("id", goodsInfo.getId());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                }

                break;
            case R.id.lucky_num:
                // Opens the lucky number screen only when the detail response carried at least one
                // record, passing the flattened numbers.
                if (ListUtils.isNotEmpty(myLuckyList)) {
                    ActivityLauncher.startLuckyNumber(getActivity(), buildBuyNumbers(myLuckyList));
                }
                break;
        }
    }

    /**
     * Reports action "16" and opens the join records list for the current goods. It is protected
     * so JoinRecordsCallback2 in this package can call it.
     */
    protected void openChoosePhase() {
        if (goodsInfo != null && goodsInfo.getId() != null) {
            StatsReporter.getInstance().reportAction(String.valueOf(goodsInfo.getId()), "16");
            ActivityLauncher.startJoinRecords(getActivity(), goodsInfo.getId().intValue());
        }
    }

    private void bindDetail(QueryGoodsDetailResp resp) {
        // goodsInfo and nextShelfGoodsId are stored first because onClick and CountDownUpdater
        // read them after this method returns.
        goodsInfo = resp.getGoodsInfo();
        nextShelfGoodsId = resp.getNextShelfGoodsId();
        goodsNameTv.setText(goodsInfo.getGoodsName());
        goodsNumberTv.setText(goodsInfo.getGoodsNumber());
        joinTimeTv.setText(resp.getJoinCount().toString());
        setMyLuckyList(resp.getMyLuckyList());
        lastUserId = resp.getLastUserId();

        // With no winner nickname, the whole last-phase section is hidden and the name falls back
        // to the unknown text.
        if (!StringUtils.isEmpty(resp.getLastNickName())) {
            lastPhaseRoot.setVisibility(View.VISIBLE);
            lastUserNameTv.setText(resp.getLastNickName());
        } else {
            lastPhaseRoot.setVisibility(View.GONE);
            lastUserNameTv.setText(R.string.yykb_unknow);
        }

        if (!StringUtils.isEmpty(resp.getAddress())) {
            // Wraps the address in full-width parentheses, for example "（X）"; with no address, the
            // unknown text goes inside instead.
            addressTv.setText("（" + resp.getAddress() + "）");
        } else {
            addressTv.setText("（" + getString(R.string.yykb_unknow) + "）");
        }

        if (StringUtils.isEmpty(resp.getLuckyNumber())) {
            luckyNumberTv.setText(R.string.yykb_unknow);
        } else {
            luckyNumberTv.setText(resp.getLuckyNumber());
        }
        // 有下一期则显示下一期入口
        if (!StringUtils.isEmpty(resp.getNextGoodsNumber())) {
            nextPhaseTv.setText(getString(R.string.phase_format_pay_doing, resp.getNextGoodsNumber()));
            bottomNextPhaseRoot.setVisibility(View.VISIBLE);
        } else {
            bottomNextPhaseRoot.setVisibility(View.GONE);
        }

        // Started only after goodsInfo is set, because each CountDownUpdater tick reads
        // goodsInfo.getRemainTime().
        startCountDown();

        // Picasso rejects an empty path but treats null as no image, so an empty URL becomes null
        // and the default background shows.
        if (StringUtils.isEmpty(goodsInfo.getImageUrl())) {
            goodsInfo.setImageUrl(null);
        }
        Picasso.with(getActivity())
                .load(goodsInfo.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit().into(goodsImage);
        // The winner's avatar gets the same empty-to-null handling before being loaded and cropped
        // to a circle.
        if (StringUtils.isEmpty(resp.getLastUserImageUrl())) {
            resp.setLastUserImageUrl(null);
        }
        Picasso.with(getActivity())
                .load(resp.getLastUserImageUrl())
                .transform(new CropCircleTransformation())
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .fit().into(lastLuckyIv);
    }

    /**
     * Package-visible so CountDownUpdater can stop it when the remaining time is null or zero.
     */
    CountDownHelper countDownHelper = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void startCountDown() {
        // stopCountDown also clears the field, so each call builds a fresh helper and never leaves
        // an earlier one running.
        stopCountDown();
        if (countDownHelper == null) {
            // The two callbacks update countDownTv and announceTimeTv respectively.
            countDownHelper = new CountDownHelper(100, new CountDownUpdater(this), new RemainingTimeUpdater(this));

        }
        countDownHelper.start();
    }

    private void stopCountDown() {
        if (countDownHelper != null) {
            countDownHelper.stop();
            countDownHelper = null;
        }
    }

    private void setMyLuckyList(List<GoodsJoinRecord> list) {
        myLuckyList = list;
    }

    /**
     * @param myLuckyList 获取所有我购买的集合
     * @return buyNumbers 返回一个集合, 存放着分解后的幸运号码
     */
    private List<String> buildBuyNumbers(List<GoodsJoinRecord> myLuckyList) {
        // Flattens comma-separated buyNumber strings into one list, keeping record order. For
        // example, "101,105" and "109" give ["101", "105", "109"]; a record without a comma is
        // added whole.
        List<String> buyNumbers = new ArrayList<>();
        for (GoodsJoinRecord goodsJoinRecord : myLuckyList) {
            String buyNumber = goodsJoinRecord.getBuyNumber();
            if (buyNumber.contains(",")) {
                // String.split drops trailing empty strings, so "101,105," gives two numbers,
                // while "101,,105" keeps an empty middle entry.
                String[] split = buyNumber.split(",");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    buyNumbers.add(s);
                }
            } else {
                buyNumbers.add(goodsJoinRecord.getBuyNumber());
            }
        }
        return buyNumbers;
    }


}
