/*
 * Shows the user's unpaid orders page by page and lets the user open one for payment or select
 * several for deletion. Rows are OrderItemHolder views whose taps, failure actions and checkbox
 * changes reach this fragment through TransactionActionListener, while DeleteClickListener and
 * SelectAllListener drive the bottom bar. Besides the list load, it submits balance, order detail
 * and delete requests, which process runs and onSuccess routes by request code. Edit mode is held
 * both in editMode and in the static OrderItemHolder.editMode and selectState flags. selectedIds
 * and selectedCount are updated together, through updateSelectedCount or SelectAllListener.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.order.DeleteMultiTranReq;
import com.fenberix.yykb.bean.order.MultiOrderInfo;
import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranDetailReq;
import com.fenberix.yykb.bean.order.QueryUserPendingGoodsTranReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.order.DeleteMultiTranResp;
import com.fenberix.yykb.http.Response.order.QueryUserPendingGoodsTranDetailResp;
import com.fenberix.yykb.http.Response.order.QueryUserPendingGoodsTranResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.user.activity.OnResultListener;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.user.order2.OrderItemHolder;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.AppResources;
import com.fenberix.yykb.utils.LogUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 未支付订单，我的订单-订单项点击后，展开支付界面
 */
public class NoPayOrderFragment extends NetworkListFragment<QueryUserPendingGoodsTranReq, QueryUserPendingGoodsTranResp, MultiOrderInfo> {
    /**
     * Every row shares this object as its swipe listener, and closeAllSwipes asks it to close the
     * opened layouts.
     */
    private SwipeManager swipeManager = new SwipeManager();
    private View bottomOperateLayout;
    CheckBox selectAllBox;
    TextView selectedCountView;
    private Button deleteButton;
    private MenuItem menuItem;

    private boolean editMode;
    /**
     * Transaction ids ticked in edit mode, in tick order; buildSelectedIds joins them for the
     * delete request.
     */
    List<String> selectedIds;
    /**
     * Kept in step with selectedIds.size(); it changes through updateSelectedCount and directly in
     * SelectAllListener, and DeleteClickListener reads it to decide whether anything can be
     * deleted.
     */
    int selectedCount = 0;
    /**
     * False until the first onResume, so only later resumes reload the list.
     */
    private boolean resumeFlag;
    /**
     * Refreshed by each successful balance reply and passed to the confirm order screen when an
     * order detail arrives.
     */
    private int balance;    // 用户金币数量

    @Override
    protected List<MultiOrderInfo> parseList(QueryUserPendingGoodsTranResp resp) {
        return extractOrderList(resp);
    }

    @Override
    protected QueryUserPendingGoodsTranReq createRequest() {
        return buildRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReadyToLoad(true);
        resumeFlag = false;
        // The list is built here, before any view exists, because the listeners and onSuccess read
        // and write it.
        selectedIds = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_order_comman;
    }

    /**
     * 创建请求类，子类可以覆盖该方法以使用自定义的请求类
     */
    protected QueryUserPendingGoodsTranReq buildRequest() {
        QueryUserPendingGoodsTranReq request = new QueryUserPendingGoodsTranReq();
        request.setPage(pageIndex);
        return request;
    }

    @Override
    protected Object queryData(Object... params) throws Exception {
        return new OrderHandler().queryUserPendingGoodsTran(params);
    }

    protected List<MultiOrderInfo> extractOrderList(QueryUserPendingGoodsTranResp resp) {
        return resp.getInfoList();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        bottomOperateLayout = rootView.findViewById(R.id.order_bottom_operate_layout);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.order_select_all_cb);
        // The box starts unchecked each time the view is built; SelectAllListener reads its state
        // after a click has toggled it.
        selectAllBox.setChecked(false);
        selectedCountView = (TextView) rootView.findViewById(R.id.order_select_goods_cnt_tv);
        deleteButton = (Button) rootView.findViewById(R.id.order_delete_btn);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        selectAllBox.setOnClickListener(new SelectAllListener(this));
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();

    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    /**
     * 构建删除订单Id
     */
    public String buildSelectedIds() {
        // Each id is followed by a comma and the last character is then dropped, so ["a","b"]
        // becomes "a,b," and then "a,b"; an empty selection gives "".
        StringBuilder selectedBuilder = new StringBuilder();
        for (String id : selectedIds) {
            selectedBuilder.append(id).append(",");
        }
        if (!StringUtils.isEmpty(selectedBuilder)) {
            int len = selectedBuilder.length();
            selectedBuilder.delete(len - 1, len);
        }
        return selectedBuilder.toString();
    }



    /**
     * Used both for the edit-mode batch and for a single failed order from
     * TransactionActionListener; confirming calls deleteOrder, and cancelling only dismisses.
     */
    protected void showDeleteConfirm(String transactionId) {
        // 显示确认删除对话框
        AlertDialog confirmDialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.yykb_delete_dialog_tip)
                .setPositiveButton(R.string.yykb_confirm, new ConfirmDeleteListener(this, transactionId))
                .setNegativeButton(R.string.yykb_cancel, new CancelDialogListener(this))
                .create();
        confirmDialog.show();
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_pay_order, parent, false);
        OrderItemHolder viewHolder = new OrderItemHolder(itemView, getContext());
        // All rows share the one swipeManager, so closeAllSwipes reaches every open row.
        viewHolder.setSwipeListener(swipeManager);
        viewHolder.setListener(new TransactionActionListener(this));
        return viewHolder;
    }

    public void closeAllSwipes() {
        swipeManager.closeOpenedLayouts();
    }

    /**
     * 更新选中数量，同时修改全选框的状态
     *
     * @param count 更新为{@code count}
     */
    void updateSelectedCount(int count) {
        // Negative counts are ignored: if removeOrders has emptied the list, exitEditMode has
        // already reset selectedCount to 0, so the delete handler's 0 - 2 changes nothing.
        if (count >= 0) {
            selectedCount = count;
            // selectState is shared by every row and set to 1 when all rows are ticked, 2 for some
            // and 0 for none; with 3 rows, a count of 3 gives 1 and a count of 1 gives 2. The
            // isEmpty check keeps an empty list with count 0 out of the all state.
            if (selectedCount == dataList.size() && !dataList.isEmpty()) { // 全选
                selectAllBox.setChecked(true);
                OrderItemHolder.selectState = 1;
            } else {
                selectAllBox.setChecked(false);
                if (selectedCount > 0) {
                    OrderItemHolder.selectState = 2;
                } else {
                    OrderItemHolder.selectState = 0;
                }
            }
            selectedCountView.setText(getString(R.string.yykb_order_selected_cnt_format, selectedCount));
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1,
                AppResources.getColor2(R.color.user_order_background), 2.0F);
        return decoration;
    }


    @Override
    public void onResume() {
        super.onResume();
        requestBalance();
        // The first resume only sets the flag; each later one, such as coming back from the
        // confirm order screen, reloads the list, and every resume fetches the balance again.
        if (resumeFlag) {
            loadData();
        } else {
            resumeFlag = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // As the pager's first page this is made visible before it is attached, with no activity
        // yet; the host's edit menu starts visible then.
        if (isVisibleToUser && getActivity() != null) {
            // BaseOrderFragment passes false to the host at this point, while this page passes
            // true.
            OnResultListener resultListener = (OnResultListener) getActivity();
            resultListener.onResult(true);
        }
        LogUtils.logDebug("NoPayOrderFragment", "setUserVisibleHint");
    }

    /**
     * 切换编辑模式
     *
     * @param editable true = 编辑模式
     */
    public void toggleEditMode(boolean editable, MenuItem item) {
        // An empty list refuses edit mode with a toast and leaves editMode and the stored menuItem
        // unchanged.
        if (dataList.isEmpty()) {
            ToastUtils.showToast(getContext(), "没有未完成订单，无法编辑");
        } else {
            editMode = editable;
            // The item is kept so that enterEditMode and exitEditMode can switch its title between
            // finish and edit; handleBackPressed reuses the last stored item, and when it is null
            // only the list changes.
            menuItem = item;
            updateEditMode();
        }
    }

    /**
     * Leaves edit mode on back, so the static OrderItemHolder state does not outlive the screen.
     */
    public void handleBackPressed() {
        if (editMode) {
            editMode = false;
            updateEditMode();
        }
    }

    private void updateEditMode() {
        if (editMode) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    private void enterEditMode() {
        if (menuItem != null) {
            menuItem.setTitle(R.string.yykb_menu_finish);
            StatsReporter.getInstance().reportAction(null, "506");
        }
        setItemsEditable(true);
        bottomOperateLayout.setVisibility(View.VISIBLE);
        // 编辑模式禁用刷新和加载
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadmore(false);

    }

    private void exitEditMode() {
        if (menuItem != null) {
            menuItem.setTitle(R.string.yykb_menu_edit);
        }
        setItemsEditable(false);
        // Resetting the count before the ids are cleared also unchecks select-all and sets
        // selectState to 0, because a count of 0 never matches the all state.
        updateSelectedCount(0);
        selectedIds.clear();
        bottomOperateLayout.setVisibility(View.GONE);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadmore(true);

    }

    /**
     * 设置订单是否可编辑
     */
    private void setItemsEditable(boolean editable) {
        // The flag is static on OrderItemHolder, so it applies to every row; notifyDataSetChanged
        // rebinds all rows so they pick up the new value.
        if (editable) {
            OrderItemHolder.editMode = true;
        } else {
            OrderItemHolder.editMode = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The balance is fetched here, on each resume and on each pull refresh, and the value from
        // the latest successful reply is kept.
        requestBalance();
    }

    /**
     * 请求用户当前金币数量
     */
    private void requestBalance() {
        BalanceReq balanceReq = new BalanceReq();
        // The user id and TokenManager.token are read when each request is built, so a token
        // changed since the last call is picked up.
        balanceReq.setUserId(dataHelper.getUserId());
        balanceReq.setTokenId(TokenManager.token);
        // Request codes must match the cases in process and onSuccess: 1003 is balance, 1007
        // is order detail and 102 is delete.
        requester.submit(1003, balanceReq);
    }

    /**
     * 请求订单详情
     */
    void queryOrderDetail(String transactionId) {
        // Without a network only a toast appears; with one, the loading message stays until the
        // 1007 reply or error calls dismissLoading.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showLoadingMessage(getString(R.string.query_order_detail));
            QueryUserPendingGoodsTranDetailReq request = new QueryUserPendingGoodsTranDetailReq();
            request.setTransactionId(transactionId);
            request.setUserId(dataHelper.getUserId());
            request.setTokenId(TokenManager.token);
            requester.submit(1007, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * 请求删除订单
     */
    final void deleteOrder(String transactionId) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showLoadingMessage(getString(R.string.yykb_reqeust_delete));
            DeleteMultiTranReq request = new DeleteMultiTranReq();
            // The id string may hold several comma-joined ids; the reply echoes the ids it
            // deleted, and onSuccess removes those from the list.
            request.setTransactionId(transactionId);
            request.setUserId(dataHelper.getUserId());
            request.setTokenId(TokenManager.token);
            requester.submit(102, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        super.onRefresh(pullToRefreshLayout);
        // A pull refresh also fetches the balance again.
        requestBalance();
    }

    @Override
    public Object process(int requestCode, Object... params) throws Exception {
        // The parent's codes take precedence: these codes are checked only when super.process
        // returns null, and unknown codes give null.
        Object response = super.process(requestCode, params);
        if (response != null) {
            return response;
        }
        switch (requestCode) {
            case 1007: // 查询订单详情
                response = new OrderHandler().queryUserPendingGoodsTranDetail(params);
                break;
            case 1003: // 获取用户金币数量
                response = new UserHandler().balance(params);
                break;
            case 102: // 删除
                response = new OrderHandler().deleteMultiTran(params);
                break;
            default:
                response = null;
                break;
        }
        return response;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 1003:
                if (result instanceof BalanceResp) {
                    BalanceResp balanceResp = (BalanceResp) result;
                    // A failed reply or a missing balance keeps the previous value; a successful
                    // one also updates the app-wide AppConfig.balance.
                    if (ResultCodes.SUCCESS.equals(balanceResp.getResult()) && balanceResp.getBalance() != null) {
                        balance = balanceResp.getBalance();
                        AppConfig.balance = balance;
                    }
                }
                break;
            case 1007: // 转到结算界面
                dismissLoading();
                if (result instanceof QueryUserPendingGoodsTranDetailResp) {
                    QueryUserPendingGoodsTranDetailResp detailResp = (QueryUserPendingGoodsTranDetailResp) result;
                    if (ResultCodes.SUCCESS.equals(detailResp.getResult())) {
                        // On success the detail goods, the last known balance and the transaction
                        // id are handed to the confirm order screen.
                        ArrayList goodsList = (ArrayList) detailResp.getDetailList();
                        ActivityLauncher.startConfirmableOrderWithTransaction(getContext(), goodsList, balance, detailResp.getTransactionId(), 4);
                    } else {
                        ToastUtils.showToast(getContext(), "查询失败");
                    }
                }
                break;
            case 102:
                dismissLoading();
                if (result instanceof DeleteMultiTranResp) {
                    DeleteMultiTranResp response = (DeleteMultiTranResp) result;
                    if (ResultCodes.SUCCESS.equals(response.getResult())) {
                        // The reply carries the deleted ids comma-joined, so "a,b" splits into [a,
                        // b], and these leave selectedIds and then the list.
                        String deletedIds = response.getTransactionId().trim();
                        if (!StringUtils.isEmpty(deletedIds)) {
                            List<String> deletedList = Arrays.asList(deletedIds.split(","));
                            selectedIds.removeAll(deletedList);
                            removeOrders(deletedList);
                            // Outside edit mode the count is left alone, since nothing is
                            // selected.
                            if (editMode) { // 编辑模式时，更新选中数量
                                updateSelectedCount(selectedCount - deletedList.size());
                            }
                            // When no orders remain, the empty view is switched to type 2.
                            if (dataList.isEmpty()) {
                                refreshView.getEmptyView().setEmptyType(2);
                            }
                        }
                    } else {
                        ToastUtils.showToast(getContext(), "删除订单失败");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除列表中已删除的订单
     */
    private void removeOrders(List<String> deletedList) {
        // Stepping i back after a removal checks again the index the next item moved into; with
        // ids [A, B, C] and A and B deleted, A goes at index 0, i returns to 0, B is now there and
        // goes too, leaving [C].
        for (int i = 0; i < dataList.size(); i++) {
            String id = dataList.get(i).getTransactionId();
            if (deletedList.indexOf(id) != -1) {
                dataList.remove(i);
                i--;
            }
        }
        adapter.notifyDataSetChanged();
        if (dataList.isEmpty()) { // 有可能在编辑状态时，将所有已选择的都删除了
            exitEditMode(); // 直接退出编辑模式
        }
    }

    @Override
    public void onError(int requestCode, Exception exception) {
        super.onError(requestCode, exception);
        // Only order detail errors get handling here; other codes are left to the base class.
        switch (requestCode) {
            case 1007:
                dismissLoading();
                ToastUtils.showToast(getContext(), "查询失败");
                break;
        }
    }
}
