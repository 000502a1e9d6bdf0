/*
 * Lists the user's prizes in pages of eight and drives claiming them through requests on one
 * TaskQueue. Each request carries an action code that process maps to a handler and that onSuccess
 * and onError branch on: 1000 loads prizes, 1001 claims a prize, 1002 claims a physical prize to a
 * delivery address, and 1003 checks whether a phone is bound. onPositionClick is the adapter's
 * position listener. It stores selectedPrize and, by the prize's status, either claims it at once
 * or checks the phone binding first. The bind check then opens phone verification, opens the
 * address list, or sends the user off to bind a phone. An address chosen there comes back through
 * onActivityResult, which submits the material claim, and the first page is then reloaded.
 */
package com.fenberix.yykb.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.ReceiveGoodsReq;
import com.fenberix.yykb.bean.goods.ReceiveMaterialGoodsReq;
import com.fenberix.yykb.bean.record.QueryUserPrizeReq;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.bean.user.QueryUserBindReq;
import com.fenberix.yykb.http.Response.goods.ReceiveGoodsResp;
import com.fenberix.yykb.http.Response.goods.ReceiveMaterialGoodsResp;
import com.fenberix.yykb.http.Response.record.QueryUserPrizeResp;
import com.fenberix.yykb.http.Response.user.QueryUserBindResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.goods.VerifyPhoneDialog;
import com.fenberix.yykb.ui.user.adapter.OnPositionClickListener;
import com.fenberix.yykb.ui.user.adapter.PrizeAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGoodsListActivity extends ToolbarActivity implements TaskCallback, OnPositionClickListener {
    private PullToRefreshRecyclerView refreshRecyclerView;
    private PrizeAdapter adapter;
    /**
     * The adapter shares this list, and the 1000 branch of onSuccess clears and refills it in
     * place.
     */
    List<UserPrize> prizes;
    /**
     * Holds the prize from the last onPositionClick. The bind-check result and the address result
     * both act on it, so it must be set before either one arrives.
     */
    UserPrize selectedPrize;

    private VerifyPhoneDialog messageDialog;

    private GoodsDetailDialog prizeDialog;

    private TaskQueue requestManager = null;

    /**
     * Page number of the latest successful load, taken from the response rather than counted
     * locally.
     */
    int pageNo = 0;

    // 显示地址管理，重新绑定后作判断用
    private boolean needRebindCheck = false;
    // 收货流程中的 绑定 操作
    private boolean receiveAfterBind = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);

        // The list and adapter must exist before loadPage(0), because its result is written into
        // prizes and the adapter.
        onRedPacketClick();

        loadPage(0);
    }

    private void onRedPacketClick() {
        refreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recycler_view);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 0.5f));
        refreshRecyclerView.setOnRefreshListener(new UserGoodsListRefreshListener(this));

        // Makes sure prizes is non-null before the adapter is built on it.
        ensurePrizeList();
        adapter = new PrizeAdapter(getContext(), prizes);
        adapter.setPositionListener(this);
        adapter.setItemClickListener(new UserGoodsItemClickListener(this));
        refreshRecyclerView.setAdapter(adapter);
        // The update-time key joins the class name and the user id, giving each user a separate
        // key.
        refreshRecyclerView.setUpdateTimeKey(getClass().getName() + "_" + activityHelper.getUserId());
    }

    private void ensurePrizeList() {
        if (prizes == null) {
            prizes = new ArrayList<UserPrize>();
        }
    }

    private void loadPrizes(int pageNo, int pageSize) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            QueryUserPrizeReq req = new QueryUserPrizeReq();
            req.setUserId(activityHelper.getUserId());
            req.setToUserId(activityHelper.getUserId());
            req.setPage(pageNo);
            req.setPageSize(pageSize);
            req.setTokenId(TokenManager.token);
            // Action 1000 ties this request to the 1000 branches of process, onSuccess and
            // onError. The empty view gets status 1 once the request is queued, and status 3 when
            // offline.
            requestManager.submit(1000, req);
            refreshRecyclerView.getEmptyView().setStatus(1);
        } else {
            refreshRecyclerView.getEmptyView().setStatus(3);
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

    final void loadPage(int pageNo) {
        // Every page request uses a page size of 8, so loadPage(0) asks for the first eight
        // prizes.
        loadPrizes(pageNo, 8);
    }

    private void checkBindStatus() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // The progress dialog appears only when a request is actually sent, and every 1003
            // result or error dismisses it.
            progressDialog.show();
            final QueryUserBindReq req = new QueryUserBindReq();
            req.setUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);
            requestManager.submit(1003, req);
        } else {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

    @Override
    protected int getLayoutId() {
        // This screen reuses the gold record layout, so the same view ids, such as
        // pull_to_refresh_recycler_view, are found here.
        return R.layout.activity_user_gold_record_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            requestManager.reset();
            requestManager = null;
        }

        // A dialog is dismissed and cleared only if it is showing; a hidden dialog keeps its
        // reference.
        if (prizeDialog != null && prizeDialog.isShowing()) {
            prizeDialog.dismiss();
            prizeDialog = null;
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address list reopens on resume only in debug mode, and only once after a bind
        // redirect, because needRebindCheck is cleared before the list opens.
        if (AppConfig.isDebugMode) {
            if (needRebindCheck) {
                needRebindCheck = false;
                openAddressList();
            }
        }
    }

    @Override
    public Object process(int action, Object... param) throws Exception {
        switch (action) {
            case 1000:
                return new RecordHandler().queryUserPrize(param);
            case 1001:
                return new GoodsHandler().receiveGoods(param);
            case 1002:
                return new GoodsHandler().receiveMaterialGoods(param);
            case 1003:
                return new UserHandler().queryUserBind(param);
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int action, Object order) {
        switch (action) {
            case 1000:
                if (order instanceof QueryUserPrizeResp) {
                    QueryUserPrizeResp resp = (QueryUserPrizeResp) order;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // The page number comes from the response, so any reply for page 0 clears
                        // the list, whatever page was requested.
                        pageNo = resp.getPage();
                        if (pageNo == 0) {
                            prizes.clear();
                            if (!ListUtils.isNotEmpty(resp.getPrizeList())) {
                                refreshRecyclerView.getEmptyView().setStatus(2);
                            }
                        }
                        // Items are appended after the optional clear. An empty page adds nothing,
                        // but the adapter is still notified.
                        prizes.addAll(resp.getPrizeList());
                        adapter.notifyDataSetChanged();

                        // A non-empty page ends loading through finishAll; an empty one only stops
                        // the refresh and load-more indicators.
                        if (ListUtils.isNotEmpty(resp.getPrizeList())) {
                            refreshRecyclerView.finishAll();
                        } else {
                            refreshRecyclerView.finishRefresh();
                            refreshRecyclerView.finishLoadMore();
                        }
                    } else {
                        // When the result is not a success, the empty view shows status 2 only if
                        // no prizes are loaded, and existing rows stay.
                        if (!ListUtils.isNotEmpty(prizes)) {
                            refreshRecyclerView.getEmptyView().setStatus(2);
                        }
                        refreshRecyclerView.finishAllFailed();
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1001:
                if (order instanceof ReceiveGoodsResp) {
                    ReceiveGoodsResp resp = (ReceiveGoodsResp) order;
                    progressDialog.dismiss();
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // The dialog shows the prize object returned in the response, not
                        // selectedPrize.
                        showPrizeDialog(resp.getPrize());
                        // 收货流程中的绑定操作，领取成功后重新加载数据
                        if (receiveAfterBind) {
                            loadPage(0);
                        }
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1002:
                if (order instanceof ReceiveMaterialGoodsResp) {
                    ReceiveMaterialGoodsResp resp = (ReceiveMaterialGoodsResp) order;
                    progressDialog.dismiss();
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // After a material claim the list reloads from page 0, which replaces
                        // every page loaded so far.
                        loadPage(0);
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            case 1003:
                if (order instanceof QueryUserBindResp) {
                    progressDialog.dismiss();
                    QueryUserBindResp response = (QueryUserBindResp) order;
                    if (ResultCodes.SUCCESS.equals(response.getResult())) {
                        // With a bound phone, the next step depends on the selected prize's
                        // status. Status 0 opens phone verification using the number from the
                        // response, status 2 opens the address list, and any other status does
                        // nothing here.
                        if (response.getIsBind() == 1) { // 已绑定
                            if (selectedPrize.getStatus() == 0) {
                                // 手机短信验证
                                showMessage(response.getPhoneNumber());
                            }
                            else if (selectedPrize.getStatus() == 2) {
                                // 选择地址
                                openAddressList();
                            }
                        } else { // 未绑定
                            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.yykb_receive_need_to_bind_phone));
                            // This flag lets onResume open the address list once the user comes
                            // back from binding, but only in debug mode.
                            needRebindCheck = true;
                            // 跳转绑定
                            ActivityLauncher.startInputPhone(getContext(), 2);

                        }
                    } else {
                        // A bind query whose result is not a success shows the network error
                        // message, not the server's message.
                        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int action, Exception e) {
        switch (action) {
            case 1000:
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.finishAllFailed();
                    refreshRecyclerView.getEmptyView().setStatus(3);
                    ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
                }
                break;
            case 1001:
            case 1002:
            case 1003:
                // Each failed claim or bind check closes the progress dialog that was opened for
                // it.
                progressDialog.dismiss();
                ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
                break;
        }
    }

    @Override
    public void onPositionClick(int position) {
        // Positions outside the list are ignored: with three prizes, both -1 and 3 return here.
        if (position < 0 || position >= prizes.size()) {
            return;
        }
        selectedPrize = prizes.get(position);
        // Statuses 0 and 2 both check the phone binding first. Status 1 claims at once with type 2
        // and does not reload after success, because receiveAfterBind is false. Any other status
        // only clears the flag.
        switch (selectedPrize.getStatus()) {
            case 0:
                receiveAfterBind = true;
                checkBindStatus();
                break;
            case 1:
                receiveAfterBind = false;
                receivePrize(2, selectedPrize.getId(), selectedPrize.getGoodsType());
                break;
            case 2:
                receiveAfterBind = true;
                checkBindStatus();
                break;
            default:
                receiveAfterBind = false;
                break;
        }
    }

    private void openAddressList() {
        Intent intent = new Intent(getContext(), UserDeliveryAddrMngrActivity.class);
        intent.putExtra("type", 1); // 选择收货地址
        // Request code 2 is the code onActivityResult checks before it reads deliveryId.
        startActivityForResult(intent, 2); // requestCode 为 2
    }


    private void showMessage(String message) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        // A new dialog is built on every call, so each one gets the current phone number and a new
        // callback.
        messageDialog = null;

        messageDialog = new VerifyPhoneDialog(getContext(), R.style.dialog);
        messageDialog.setCallback(new UserGoodsActionListener(this));
        if (!messageDialog.isShowing()) {
            messageDialog.setPhone(message);
            messageDialog.show();
        }
    }

    private void showPrizeDialog(UserPrize userPrize) {
        if (prizeDialog != null && prizeDialog.isShowing()) {
            prizeDialog.dismiss();
        }
        // Clearing the reference makes ensurePrizeDialog build a new dialog on each call.
        prizeDialog = null;

        ensurePrizeDialog();
        // 设置获奖结果
        prizeDialog.setPrize(userPrize);
        prizeDialog.show();
    }

    private void ensurePrizeDialog() {
        if (prizeDialog == null) {
            prizeDialog = new GoodsDetailDialog(getContext(), R.style.dialog);
        }
    }

    /**
     * type, prizeId and goodsType go straight into the request; onPositionClick passes type 2 for
     * prizes with status 1.
     */
    void receivePrize(int type, int prizeId, int goodsType) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.setMessage(getString(R.string.yykb_requesting));
            progressDialog.show();
            ReceiveGoodsReq req = new ReceiveGoodsReq();
            req.setUserId(activityHelper.getUserId());
            req.setPrizeId(prizeId);
            req.setType(type);
            req.setGoodsType(goodsType);
            req.setTokenId(TokenManager.token);
            requestManager.submit(1001, req);
        } else {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

    /**
     * 领取实物奖品
     */
    private void receiveMaterial(int prizeId, int deliveryId) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            progressDialog.setMessage(getString(R.string.yykb_requesting));
            progressDialog.show();
            ReceiveMaterialGoodsReq req = new ReceiveMaterialGoodsReq();
            req.setUserId(activityHelper.getUserId());
            req.setPrizeId(prizeId);
            req.setTokenId(TokenManager.token);
            // deliveryId is the address id read from the address screen's result in
            // onActivityResult.
            req.setUserDeliveryId(deliveryId);
            requestManager.submit(1002, req);
        } else {
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择收货地址的结果处理
        if (resultCode == RESULT_OK && requestCode == 2) {
            // -1 is the fallback when the result carries no deliveryId, and it leads to the
            // no-address toast instead of a claim.
            int deliveryId = data.getIntExtra("deliveryId", -1);
            if (deliveryId == -1) {
                ToastUtils.showToast(getContext(), Integer.valueOf(R.string.yykb_delivery_no_addr));
            } else {
                // The claim uses selectedPrize as it stands when the result arrives, which is the
                // prize from the most recent tap.
                receiveMaterial(selectedPrize.getId(), deliveryId);
            }
        }
    }
}
