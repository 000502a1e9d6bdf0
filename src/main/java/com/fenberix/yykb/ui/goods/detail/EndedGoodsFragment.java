/*
 * Shows the outcome of a drawn goods round: the winner, lucky number, draw and join times, a
 * five-record join preview and a link to the next round. onActivityCreated submits task 1004 for
 * the reveal result and task 3030 for join records through the inherited TaskQueue. process runs
 * the matching GoodsHandler call, and onSuccess routes each response by the same task id.
 * applyRevealResult stores goodsInfo, drawTime, nextShelfGoodsId and the participant list, which
 * the click handlers read, so clicks made before that response do nothing. If the round is not
 * revealed yet, another goods detail screen is started for its status instead.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.GoodsJoinRecord;
import com.fenberix.yykb.bean.goods.QueryRevealResultReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsJoinResp;
import com.fenberix.yykb.http.Response.goods.QueryRevealResultResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.ui.goods.CalculateDetailActivity;
import com.fenberix.yykb.ui.goods.ChoosePhaseActivity;
import com.fenberix.yykb.ui.goods.JoinRecordRenderer;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.TimeFormatUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EndedGoodsFragment extends GoodsDetailFragment {

  /**
   * 参与者
   */
  private List<GoodsJoinRecord> participantList;

  /**
   * Container that JoinRecordRenderer fills with the join record preview rows.
   */
  private LinearLayout joinRecordPreviewLayout = null;
  private TextView joinCountTotalView;

  private String luckyUserId;

  /**
   * The goodsId argument is read back by readGoodsId in the base onCreate; a value of 0 makes the
   * activity finish when the network is available.
   */
  public static EndedGoodsFragment newInstance(int goodsId) {
    EndedGoodsFragment fragment = new EndedGoodsFragment();
    Bundle args = new Bundle();
    args.putInt("goodsId", goodsId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * 商品图片
   */
  private FrameLayout goodsDetailContainer;

  private ImageView goodsDetailImage;

  private TextView goodsNameView;
  private TextView goodsNumView;

  private ImageView participateRecordsView;

  private TextView joinCountView;

  private TextView drawTimeView;
  private TextView joinTimeView;

  private ImageView luckyAvatarView;
  private TextView luckyUserNameView;
  private TextView luckyUserAddressView;
  private TextView luckyNumberView;

  private TextView calculateView;

  private TextView nextPhaseView;
  private View bottomNextPhaseRoot = null;
  private TextView payView;

  private FrameLayout calculateContainer;
  private RelativeLayout joinRecordsLayout;

  /**
   * Set from the reveal result; while null, the next-round click does nothing.
   */
  private Integer nextShelfGoodsId;

  /**
   * Draw time from the reveal result, passed as open_time to the calculation screen; it stays 0
   * until that response arrives.
   */
  private long drawTime = 0;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // Every clickable view registers this fragment as its listener, and onClick tells them apart
    // by view id.
    View view = inflater.inflate(R.layout.fragment_goods_detail_ended_layout, container, false);

    payView = (TextView)view.findViewById(R.id.btn_pay);
    payView.setOnClickListener(this);

    nextPhaseView = (TextView) view.findViewById(R.id.next_phase_tv);
    nextPhaseView.setOnClickListener(this);

    joinRecordsLayout = (RelativeLayout) view
        .findViewById(R.id.fl_join_records);

    joinRecordsLayout.setOnClickListener(this);

    participateRecordsView = (ImageView) view
        .findViewById(R.id.tv_participate_records);

    calculateContainer = (FrameLayout) view
        .findViewById(R.id.fl_calculate_details);
    calculateContainer.setOnClickListener(this);
    calculateView = (TextView) view.findViewById(R.id.calculate_tv);
    calculateView.setOnClickListener(this);

    luckyNumberView = (TextView) view.findViewById(R.id.tv_last_user_luckyNumber);

    joinTimeView = (TextView) view.findViewById(R.id.tv_join_time);
    drawTimeView = (TextView) view.findViewById(R.id.tv_draw_time);
    joinCountView = (TextView) view.findViewById(R.id.tv_join_count);
    goodsNumView = (TextView) view.findViewById(R.id.tv_goods_num);
    luckyUserAddressView = (TextView) view.findViewById(R.id.tv_user_address);
    luckyUserNameView = (TextView) view.findViewById(R.id.tv_last_user_name);
    luckyAvatarView = (ImageView) view.findViewById(R.id.last_lucky_iv);
    goodsNameView = (TextView) view.findViewById(R.id.tv_goods_name);
    goodsDetailContainer = (FrameLayout) view.findViewById(R.id.goods_detail_show);
    goodsDetailImage = (ImageView) view.findViewById(R.id.iv_goods_detail_show);
    goodsDetailImage.setOnClickListener(this);

    joinCountTotalView = (TextView) view.findViewById(R.id.tv_join_time_total);

    View lastPhaseRoot = view.findViewById(R.id.last_phase_root);
    lastPhaseRoot.setOnClickListener(this);
    joinRecordPreviewLayout = (LinearLayout) view.findViewById(R.id.join_record_preview_ll);
    bottomNextPhaseRoot = view.findViewById(R.id.bottom_next_phase_root);


    view.findViewById(R.id.fl_phase).setOnClickListener(this);
    view.findViewById(R.id.lucky_num).setOnClickListener(this);
    return view;
  }

  @Override
  protected String getPageTitle() {

    return getString(R.string.goods_detail_result);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Both requests rely on requester and userSession from the base onCreate. The reveal request
    // shows the loading dialog; the join request does not.
    requestRevealResult();

    requestJoinRecords();
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {
      // Both phase ids report the view and open the phase chooser with this round's id and number;
      // nothing happens before goodsInfo is loaded.
      case R.id.tv_phase:
      case R.id.fl_phase:
        if (goodsInfo != null && goodsInfo.getId() != null) {
          // 埋点: 统计查看选择期
          StatsReporter.getInstance().reportAction(
              String.valueOf(goodsInfo.getId()), "18");
          Intent intent = new Intent(getActivity(), ChoosePhaseActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("id", goodsInfo.getId());
          bundle.putString("num", goodsInfo.getGoodsNumber());
          intent.putExtras(bundle);
          startActivity(intent);
        }
        break;
      case R.id.calculate_tv:
      case R.id.fl_calculate_details:
        openCalculateDetail();
        break;

      case R.id.fl_join_records:
        openJoinRecords();
        break;


      // Opens the next round with status 1, but only once a reveal result has named one.
      case R.id.next_phase_tv:
        if (nextShelfGoodsId != null) {
          ActivityLauncher.startGoodsDetail(getActivity(), nextShelfGoodsId, 1);
        }
        break;
      case R.id.lucky_num:
        // Lucky numbers come from the participant list of the reveal result; an empty or missing
        // list ignores the tap.
        if (ListUtils.isNotEmpty(participantList)) {
          ActivityLauncher.startLuckyNumber(getActivity(), extractBuyNumbers(participantList));
        }
        break;
      default:
        break;
    }
  }

  /**
   * 打开算法规则
   */
  private void openCalculateDetail() {

    // In this code goodsInfo is assigned only in applyRevealResult, so passing this guard also
    // means drawTime has been filled.
    if (goodsInfo == null || goodsInfo.getId() == null) {
      return;
    }

    // 埋点: 统计查看算法规则
    StatsReporter.getInstance().reportAction(
        String.valueOf(goodsInfo.getId()), "19");
    Intent intent = new Intent(getActivity(), CalculateDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("id", goodsInfo.getId());
    bundle.putInt("count", goodsInfo.getTotalCount());
    bundle.putLong("open_time", drawTime);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void requestRevealResult() {

    // 检查网络连接
    if (NetworkUtils.isNetworkAvailable(getActivity())) {
      // The dialog is hidden in onSuccess for task 1004; cancelling it finishes the activity
      // through DialogCancelListener.
      showLoading();
      QueryRevealResultReq req = new QueryRevealResultReq();
      req.setUserId(userSession.getUserId());
      req.setShelfGoodsId(goodsId);
      req.setTokenId(TokenManager.token);
      // Task id 1004 must match the cases in process and onSuccess.
      requester.submit(1004, req);
    } else {
      ToastUtils.showToast(getActivity(), Integer.valueOf(R.string.network_error));
    }
  }

  @Override
  protected String getPageId() {

    // Overrides the base page id reported in onViewCreated, so this screen is counted separately.
    return "305";
  }

  @Override
  public Object process(int taskId, Object... params) throws Exception {

    // Unknown task ids return null, which onSuccess ignores through its instanceof checks.
    Object result = null;

    switch (taskId) {
      // Each handler receives the request object that was passed to submit, as params.
      case 1004:
        result = new GoodsHandler().queryRevealResult(params);
        break;
      case 3030:
        result = new GoodsHandler().queryGoodsJoin(params);
        break;
      default:
        break;
    }
    return result;
  }

  @Override
  public void onSuccess(int taskId, Object result) {

    switch (taskId) {
      case 1004:
        if (result instanceof QueryRevealResultResp) {
          // The dialog closes for every reveal response of the right type, including failures,
          // before any toast is shown.
          hideLoading();
          QueryRevealResultResp response = (QueryRevealResultResp) result;
          // Result code 0 means success; any other code shows the server message instead.
          if (response.getResult().longValue() == 0L) {
            int status = response.getGoodsInfo().getStatus();
            //已揭晓
            if (status == 3) {
              applyRevealResult(response);
            } else {
              ActivityLauncher.startGoodsDetail(getActivity(),
                  response.getGoodsInfo().getId().intValue(), status);
            }
          } else {
            ToastUtils.showToast(getActivity(), response.getMsg());
          }
        }
        break;
      case 3030:
        if (result instanceof QueryGoodsJoinResp) {
          QueryGoodsJoinResp response = (QueryGoodsJoinResp) result;
          // On success the renderer builds the preview rows and wires its more action to
          // JoinRecordsCallback; failure codes leave the preview untouched.
          if (ResultCodes.SUCCESS.equals(response.getResult())) {
            JoinRecordRenderer.renderJoinRecords(joinRecordPreviewLayout,
                response.getRecordList(),
                new JoinRecordsCallback(this));
          }
        }
        break;
      default:
        break;
    }
  }

  private void applyRevealResult(QueryRevealResultResp response) {

    // goodsInfo is replaced by the response's copy, so later clicks use this round's id, number
    // and total count.
    goodsInfo = response.getGoodsInfo();
    drawTime = response.getDrawTime();
    nextShelfGoodsId = response.getNextShelfGoodsId();
    if (goodsInfo != null) {
      goodsNameView.setText(goodsInfo.getGoodsName());
      goodsNumView.setText("期数：" + goodsInfo.getGoodsNumber());
    }

    joinCountView.setText(String.valueOf(response.getJoinCount()));
    drawTimeView.setText(TimeFormatUtils.formatDateTime(response.getDrawTime()));
    joinTimeView.setText(TimeFormatUtils.formatDateTime(response.getBuyTime()));
    luckyUserId = response.getLuckyUserId();
    // The total view falls back to "0" when the join count is null.
    if (response.getJoinCount() != null) {
      joinCountTotalView.setText(String.valueOf(response.getJoinCount()));
    } else {
      joinCountTotalView.setText("0");
    }

    // Kept for the lucky number click, which flattens these records' buy numbers.
    setParticipants(response.getLuckyList());

    if (!StringUtils.isEmpty(response.getLuckNickName())) {
      luckyUserNameView.setText(response.getLuckNickName());
    } else {
      luckyUserNameView.setText(R.string.yykb_unknow);
    }

    if (!StringUtils.isEmpty(response.getAddress())) {
      // The address is wrapped in full-width parentheses; when it is missing, the unknown text
      // appears inside the same parentheses.
      luckyUserAddressView.setText("（" + response.getAddress() + "）");
    } else {
      luckyUserAddressView.setText("（" + getString(R.string.yykb_unknow) + "）");
    }

    if (StringUtils.isEmpty(response.getLuckyNumber())) {
      luckyNumberView.setText(R.string.yykb_unknow);
    } else {
      luckyNumberView.setText(response.getLuckyNumber());
    }

    // The next-round bar and both images are set only when the response carries goods info.
    if (goodsInfo != null) {
      // The next-round bar appears only when the response gives a next round number; otherwise it
      // is removed from the layout.
      if (!StringUtils.isEmpty(response.getNextGoodsNumber())) {
        nextPhaseView.setText(getString(R.string.phase_format_pay_doing, response.getNextGoodsNumber()));
        bottomNextPhaseRoot.setVisibility(View.VISIBLE);
      } else {
        bottomNextPhaseRoot.setVisibility(View.GONE);
      }

      // Picasso rejects an empty path, so an empty URL becomes null and the default image shows.
      if (StringUtils.isEmpty(goodsInfo.getImageUrl())) {
        goodsInfo.setImageUrl(null);
      }

      Picasso.with(getActivity())
          .load(goodsInfo.getImageUrl())
          .placeholder(R.mipmap.goods_default_bg)
          .error(R.mipmap.goods_default_bg)
          .fit().into(goodsDetailImage);

      if (StringUtils.isEmpty(response.getLuckyImageUrl())) {
        response.setLuckyImageUrl(null);
      }

      // The winner's avatar is cropped to a circle, and the default avatar covers both loading and
      // failure.
      Picasso.with(getActivity())
          .load(response.getLuckyImageUrl())
          .transform(new CropCircleTransformation())
          .placeholder(R.drawable.ic_avatar_default)
          .error(R.drawable.ic_avatar_default)
          .fit().into(luckyAvatarView);
    }
  }

  /**
   * 查看参与记录.
   */
  protected void openJoinRecords() {

    if (goodsInfo == null || goodsInfo.getId() == null) {
      return;
    }

    // 埋点
    StatsReporter.getInstance().reportAction(
        String.valueOf(goodsInfo.getId()), "16");
    ActivityLauncher.startJoinRecords(getActivity(), goodsInfo.getId());
  }

  private void setParticipants(List<GoodsJoinRecord> participants) {

    participantList = participants;
  }

  /**
   * Flattens each participant's comma-separated buy numbers into one list, e.g. "1001,1002" and
   * "1003" give [1001, 1002, 1003].
   */
  private List<String> extractBuyNumbers(List<GoodsJoinRecord> participants) {

    List<String> result = new ArrayList<String>();
    for (GoodsJoinRecord record : participants) {
      String buyNumber = record.getBuyNumber();
      if (buyNumber.contains(",")) {
        String[] buyNumbers = buyNumber.split(",");
        for (int i = 0; i < buyNumbers.length; i++) {
          result.add(buyNumbers[i]);
        }
      } else {
        result.add(record.getBuyNumber());
      }
    }
    return result;
  }
}
