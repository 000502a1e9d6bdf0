/*
 * Base fragment for goods detail screens. onCreate reads goodsId from the arguments and builds the
 * loading dialog, preference store and TaskQueue, but returns before any of that when the network
 * is down. onViewCreated installs the toolbar with the subclass's getPageTitle and reports a page
 * view with getPageId. The TaskCallback and click methods are empty hooks for subclasses, and
 * requestJoinRecords submits task 3030, whose result the subclass handles. onDestroy dismisses the
 * dialog and resets the queue.
 */
package com.fenberix.yykb.ui.goods.detail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.QueryGoodsJoinReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.ui.goods.ChoosePhaseActivity;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class GoodsDetailFragment extends Fragment
    implements View.OnClickListener, TaskCallback {

  /**
   * Read from the goodsId argument, and stays 0 when the argument is missing.
   */
  protected int goodsId;
  protected AppPrefs userSession;
  protected TaskQueue requester;

  /**
   * Set by subclasses from server responses; while null, the phase chooser does nothing.
   */
  protected ShelfGoodsInfo goodsInfo;

  private ProgressDialog loadingDialog;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 检查网络连接
    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
      ToastUtils.showToast(getActivity(), Integer.valueOf(R.string.network_error));
      return;
    }

    readGoodsId();
    initLoadingDialog();
    initUserSession();
    initRequester();
  }

  protected void initLoadingDialog() {
    if (loadingDialog == null) {
      loadingDialog = new ProgressDialog(getActivity());
      loadingDialog.setMessage(getString(R.string.loading));
      // Touching outside the dialog or pressing back cancels it, and the cancel listener then
      // finishes the whole activity.
      loadingDialog.setCanceledOnTouchOutside(true);
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener(new DialogCancelListener(this));
    }
  }

  protected void initRequester() {
    requester = new TaskQueue();
    // This fragment is the callback, so results come back through process and onSuccess.
    requester.init(getActivity(), this);
  }

  protected void readGoodsId() {

    if (getArguments() != null) {
      goodsId = getArguments().getInt("goodsId", 0);
    }

    // 参数错误, 商品id为空
    if (NetworkUtils.isNetworkAvailable(getActivity()) && goodsId == 0) {
      getActivity().finish();
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupToolbar(view);

    setHasOptionsMenu(true);

    // Reports getPageId together with goodsId, so subclasses change the reported page by
    // overriding that method.
    StatsReporter.getInstance().reportAction(String.valueOf(goodsId), getPageId());
  }

  protected String getPageId() {

    return "303";
  }

  private void setupToolbar(View view) {
    if (getActivity() != null) {

      // The cast requires the host to be an AppCompatActivity.
      AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
      Toolbar toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
      toolbar.setTitle("");

      toolbar.setNavigationIcon(R.drawable.ic_back_black);
      toolbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_shadow_bg));

      TextView titleView = (TextView) view.findViewById(R.id.tool_bar_title_tv);
      titleView.setText(getPageTitle());

      compatActivity.setSupportActionBar(toolbar);

      ActionBar actionBar = compatActivity.getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }
  }

  protected String getPageTitle() {
    return "";
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both are set to null after cleanup, so showLoading and hideLoading then do nothing.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }

    if (requester != null) {
      requester.reset();
      requester = null;
    }
  }

  @Override
  public void onClick(View v) {
    // Do nothing
  }

  protected void showLoading() {
    // The null check covers a dialog that was never created because onCreate returned early while
    // offline; the isShowing check avoids showing it twice.
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  protected void hideLoading() {

    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public Object process(int taskId, Object... params) throws Exception {
    // Do nothing
    return null;
  }

  @Override
  public void onSuccess(int taskId, Object result) {
    // Do nothing
  }

  @Override
  public void onError(int taskId, Exception e) {
    // Do nothing
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // onHomeClicked runs before finish, giving subclasses a hook for the back arrow.
        onHomeClicked();
        getActivity().finish();
        return true;
      case R.id.menu_choose_phase:
        openChoosePhase();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void openChoosePhase() {

    // Does nothing until goodsInfo is loaded; after that it reports the view and passes the round
    // id and number to ChoosePhaseActivity.
    if (goodsInfo == null || goodsInfo.getId() == null) {
      return;
    }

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

  protected void initUserSession() {

    userSession = new AppPrefs(getActivity());
  }

  /**
   * onCreate skips initUserSession and initRequester when offline; these make up for it once.
   */
  protected void ensureUserSession() {
    if (userSession == null) {
      initUserSession();
    }
  }

  protected void prepareRequest() {
    if (requester == null) {
      initRequester();
    }
  }

  protected void onHomeClicked() {

  }

  protected void requestJoinRecords() {

    // When offline the request is dropped silently, with no toast and no loading dialog.
    if (NetworkUtils.isNetworkAvailable(getActivity())) {
      QueryGoodsJoinReq req = new QueryGoodsJoinReq();
      req.setAppId(DeviceInfo.getAppId());
      req.setShelfGoodsId(goodsId);
      req.setUserId(userSession.getUserId());
      // Only the first page of 5 records is requested for the preview. Task id 3030 must match the
      // subclass's process and onSuccess.
      req.setPage(0);
      req.setPageSize(5);
      requester.submit(3030, req);
    }
  }
}
