/*
 * Shows the user's orders in a pull-to-refresh list, pages them from the server, opens an order's
 * detail, and deletes selected orders in an edit mode. Each network call is submitted with one of
 * four request ids; process turns it into a handler call, and onSuccess or onError route the
 * result to the matching handler method. The small listener classes in this package keep a
 * reference back to this fragment and drive it through package-private members such as
 * selectedCount, currentPage and requestOrders. selectedCount, the adapter's checked rows and the
 * select-all box are kept in step by setEditMode, onClick, updateSelectAllState and
 * OrderSelectionListener.
 */
package com.fenberix.yykb.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.order.DeleteTranReq;
import com.fenberix.yykb.bean.order.OrderInfo;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranDetailReq;
import com.fenberix.yykb.bean.order.QueryUserGoodsTranReq;
import com.fenberix.yykb.bean.user.BalanceReq;
import com.fenberix.yykb.http.Response.order.DeleteTranResp;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranDetailResp;
import com.fenberix.yykb.http.Response.order.QueryUserGoodsTranResp;
import com.fenberix.yykb.http.Response.user.BalanceResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.handler.OrderHandler;
import com.fenberix.yykb.http.handler.UserHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.cartpage.BaseNetFragment;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.AppConfig;
import com.fenberix.yykb.utils.KeyboardUtils;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 非空的订单列表
 */

public class OrderListFragment extends BaseNetFragment {
    /**
     * Request ids shared by process, onSuccess and onError; any other id goes to the base
     * class.
     */
    private static final int REQ_QUERY_GOODS_TRAN = 100;
    private static final int REQ_QUERY_GOODS_TRAN_DETAIL = 101;
    private static final int REQ_DELETE_TRAN = 102;
    private static final int REQ_USER_BALANCE = 103;

    /**
     * Package-private so the selection listener can read the item count.
     */
    OrderListAdapter adapter;
    /**
     * Passed when wrapping each new page, so orders loaded while editing appear in the same mode
     * as the rest.
     */
    private boolean editMode = false;

    private View bottomOperateLayout;
    /**
     * Read and set by OrderSelectionListener as well as by this class.
     */
    CheckBox selectAllCheckBox;
    private TextView selectedCountText;
    private Button deleteButton;

    /**
     * Number of checked orders, kept between 0 and the adapter's item count by
     * OrderSelectionListener, and reset to 0 when edit mode ends.
     */
    int selectedCount = 0;
    /**
     * Set when a request is submitted and read when its response arrives: true for page 0, which
     * replaces the list, and false for later pages, which are appended.
     */
    private boolean firstPageLoad = false;
    /**
     * Index of the last page shown; load-more asks for currentPage + 1, and the index only
     * advances when that page comes back non-empty.
     */
    int currentPage = 0;
    /**
     * Last balance from the server, kept at its old value when a reply has none, and passed on to
     * the detail screen.
     */
    private int balance = 0;
    private PullToRefreshRecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_not_empty_layout, container, false);
        initViews(contentView);
        return contentView;
    }

    private void initViews(View contentView) {
        recyclerView = (PullToRefreshRecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keys the stored refresh time by this class's simple name.
        recyclerView.setUpdateTimeKey(OrderListFragment.this.getClass().getSimpleName());
        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1,
                getResources().getColor(R.color.ydg_divide), 0.5f));
        // Pull-down reloads page 0 and pull-up loads the next page through OrderRefreshListener.
        recyclerView.setOnRefreshListener(new OrderRefreshListener(this));

        adapter = new OrderListAdapter(getContext());
        // Each listener is given this fragment so it can call back into it.
        adapter.setCheckChangeListener(new OrderSelectionListener(this));
        adapter.setItemClickListener(new OrderItemClickListener(this));
        adapter.setDeleteListener(new OrderDeleteListener(this));
        adapter.setEditModeListener(new OrderFragmentEditListener(this));
        recyclerView.setAdapter(adapter);

        bottomOperateLayout = contentView.findViewById(R.id.order_bottom_operate_layout);
        // The delete bar starts hidden and is shown only in edit mode.
        bottomOperateLayout.setVisibility(View.GONE);
        selectAllCheckBox = (CheckBox) contentView.findViewById(R.id.order_select_all_cb);
        selectAllCheckBox.setChecked(false);
        selectAllCheckBox.setOnClickListener(this);
        selectedCountText = (TextView) contentView.findViewById(R.id.order_select_goods_cnt_tv);
        deleteButton = (Button) contentView.findViewById(R.id.order_delete_btn);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Balance and the first page are both requested as soon as the view exists.
        super.onViewCreated(view, savedInstanceState);
        requestBalance();
        requestOrders(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balance is requested on each resume. The order list is reloaded from page 0 only once
        // per raised AppConfig.isGuideShown flag, which is cleared before the request.
        requestBalance();
        if (AppConfig.isGuideShown) {
            AppConfig.isGuideShown = false;
            requestOrders(0);
        }
    }

    /**
     * Hides the keyboard, then shows or hides the delete bar and switches the adapter's mode.
     * Entering recomputes the select-all box from the current count; leaving resets the count to 0
     * and unchecks the box.
     */
    public void setEditMode(boolean editMode) {
        KeyboardUtils.hideKeyboard(getContext(), recyclerView);
        if (editMode) {
            OrderListFragment.this.editMode = true;
            bottomOperateLayout.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
            updateSelectAllState();
        } else {
            OrderListFragment.this.editMode = false;
            bottomOperateLayout.setVisibility(View.GONE);
            adapter.setEditMode(false);
            selectedCount = 0;
            selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * Checks the select-all box only when the count equals the row count, and refreshes the count
     * label. With no rows and a count of 0 the two are equal, so the box is checked; with 2 of 3
     * rows selected it is cleared.
     */
    final void updateSelectAllState() {
        if (selectedCount == adapter.getItemCount()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
        }
        selectedCountText.setText(getString(R.string.yykb_order_selected_cnt_format, selectedCount));
    }

    /**
     * Shows a confirm/cancel dialog. The confirm handler receives ids, which is a single order id
     * when called from OrderDeleteListener, or the adapter's selected ids when called from the
     * delete button.
     */
    protected void showDeleteConfirm(String ids) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setMessage(R.string.yykb_delete_dialog_tip);
        builder.setPositiveButton(R.string.yykb_confirm, new ReasonConfirmClickListener(this, ids));
        builder.setNegativeButton(R.string.yykb_cancel, new DismissClickListener(this));
        builder.create().show();
    }

    /**
     * Loads one page of orders when the network is up, recording whether it is page 0 so
     * handleOrdersResponse knows whether to replace or append. Without a network it shows a toast
     * and ends any running refresh or load-more as failed.
     */
    void requestOrders(int page) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            firstPageLoad = (page == 0);
            recyclerView.getEmptyView().setState(1);
            QueryUserGoodsTranReq request = new QueryUserGoodsTranReq();
            request.setUserId(UserSession.getUserId());
            request.setType(1);
            request.setPage(page);
            request.setTokenId(TokenManager.token);
            requester.submit(REQ_QUERY_GOODS_TRAN, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
            recyclerView.finishAllFailed();
            recyclerView.getEmptyView().setState(3);
        }
    }

    /**
     * Shows a loading indicator, which handleDetailResponse or onError dismisses, then asks for
     * the detail of one order by transaction id and record id.
     */
    void requestOrderDetail(String transactionId, Integer id) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            StatsReporter.getInstance().reportAction(null, "504");
            QueryUserGoodsTranDetailReq request = new QueryUserGoodsTranDetailReq();
            request.setUserId(UserSession.getUserId());
            request.setTokenId(TokenManager.token);
            request.setTransactionId(transactionId);
            request.setId(id);
            requester.submit(REQ_QUERY_GOODS_TRAN_DETAIL, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * ids is passed to the request as given; handleDeleteResponse removes the ids the server
     * returns, not these.
     */
    final void deleteTransactions(String ids) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            showLoadingMessage(getString(R.string.yykb_reqeust_delete));
            DeleteTranReq request = new DeleteTranReq();
            request.setUserId(UserSession.getUserId());
            request.setIds(ids);
            request.setTokenId(TokenManager.token);
            requester.submit(REQ_DELETE_TRAN, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    /**
     * The reply is handled in onSuccess and stored in balance and AppConfig.balance.
     */
    private void requestBalance() {
        BalanceReq request = new BalanceReq();
        request.setTokenId(TokenManager.token);
        request.setUserId(UserSession.getUserId());
        requester.submit(REQ_USER_BALANCE, request);
    }

    @Override
    public void onError(int requestId, Exception e) {
        // Runs after the base class. A failed page load ends the pull state, and a failed detail
        // or delete call dismisses the loading indicator shown when it was sent.
        super.onError(requestId, e);
        switch (requestId) {
            case REQ_QUERY_GOODS_TRAN:
                // Checked for null because it is only set once the view has been created.
                if (recyclerView != null) {
                    recyclerView.finishAllFailed();
                }
                break;
            case REQ_QUERY_GOODS_TRAN_DETAIL:
                ToastUtils.showToastResId(getContext(), R.string.network_error);
                dismissLoading();
                break;
            case REQ_DELETE_TRAN:
                ToastUtils.showToastResId(getContext(), R.string.network_error);
                dismissLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            case REQ_QUERY_GOODS_TRAN:
                if (result instanceof QueryUserGoodsTranResp) {
                    handleOrdersResponse((QueryUserGoodsTranResp) result);
                }
                break;
            case REQ_QUERY_GOODS_TRAN_DETAIL:
                if (result instanceof QueryUserGoodsTranDetailResp) {
                    handleDetailResponse((QueryUserGoodsTranDetailResp) result);
                }
                break;
            case REQ_DELETE_TRAN:
                if (result instanceof DeleteTranResp) {
                    handleDeleteResponse((DeleteTranResp) result);
                }
                break;
            // A missing balance keeps the previous value; a non-success result shows the server
            // message instead.
            case REQ_USER_BALANCE:
                if (result instanceof BalanceResp) {
                    BalanceResp resp = (BalanceResp) result;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        if (resp.getBalance() != null) {
                            balance = resp.getBalance();
                            AppConfig.balance = balance;
                        }
                    } else {
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty page either replaces the list and resets currentPage to 0 (first page) or is
     * appended and advances it: from currentPage 2, pulling up asks for page 3, and a non-empty
     * reply makes currentPage 3. An empty page leaves existing rows as they are; only when the
     * adapter is also empty does it set the empty view's state to 2 and switch tabs. A non-success
     * result fails the pull state and shows the server message.
     */
    private void handleOrdersResponse(QueryUserGoodsTranResp resp) {
        if (ResultCodes.SUCCESS.equals(resp.getResult())) {
            List<OrderInfo> orderInfoList = resp.getInfoList();
            if (ListUtils.isNotEmpty(orderInfoList)) {
                recyclerView.finishAll();
                // Row items are built with the current edit mode flag.
                List<OrderItemState> items = OrderItemCache.wrapOrders(orderInfoList, editMode);
                if (firstPageLoad) {
                    currentPage = 0;
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                    currentPage++;
                }
            } else {
                recyclerView.finishAll();
                recyclerView.finishLoadMore();
                if (adapter.isEmpty()) {
                    recyclerView.getEmptyView().setState(2);
                    // 订单列表为空时切换到第 0 页
                    switchToAllTab();
                }
            }
        } else {
            recyclerView.finishAllFailed();
            ToastUtils.showToast(getContext(), resp.getMsg());
        }
    }

    /**
     * Asks the hosting IncompleteOrderActivity to show fragment 0; any other host, or none, is
     * ignored.
     */
    private void switchToAllTab() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof IncompleteOrderActivity) {
            ((IncompleteOrderActivity) activity).switchFragment(0);
        }
    }

    /**
     * Dismisses the loading indicator first, then opens ConfirmableOrderActivity with the current
     * balance, the transaction id, entry 4, and the detail goods copied into an ArrayList so they
     * go into the intent as a Serializable. Request code 200 lets onActivityResult reload the list
     * when that screen returns RESULT_OK.
     */
    private void handleDetailResponse(QueryUserGoodsTranDetailResp resp) {
        dismissLoading();
        if (ResultCodes.SUCCESS.equals(resp.getResult())) {
            Intent intent = new Intent(getContext(), ConfirmableOrderActivity.class);
            intent.putExtra("extra_balance", balance);
            intent.putExtra("extra_goods", new ArrayList(resp.getDetailList()));
            intent.putExtra("extra_transaction_id", resp.getTransactionId());
            intent.putExtra("extra_entry", 4);
            startActivityForResult(intent, 200);
        } else {
            ToastUtils.showToast(getContext(), resp.getMsg());
        }
    }

    /**
     * On success the server's comma-separated ids are parsed and handed to removeItems, so "3,7"
     * becomes [3, 7]; a part that is not an integer throws NumberFormatException. The host
     * activity then gets setEditMode(true), and it is switched to fragment 0 once no rows are
     * left.
     */
    private void handleDeleteResponse(DeleteTranResp resp) {
        dismissLoading();
        if (ResultCodes.SUCCESS.equals(resp.getResult())) {
            String ids = resp.getIds();
            if (!StringUtils.isEmpty(ids)) {
                String[] idArray = ids.split(",");
                List<Integer> list = new ArrayList<>();
                for (String id: idArray) {
                    list.add(Integer.parseInt(id));
                }
                adapter.removeItems(list);
            }
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof IncompleteOrderActivity) {
                ((IncompleteOrderActivity) activity).setEditMode(true);
                if (adapter.isEmpty()) {
                    ((IncompleteOrderActivity) activity).switchFragment(0);
                }
            }
        } else {
            ToastUtils.showToast(getContext(), resp.getMsg());
        }
    }

    /**
     * Maps each request id to the OrderHandler or UserHandler call that builds its response from
     * the submitted arguments.
     */
    @Override
    public Object process(int requestId, Object... arguments) throws Exception {
        Object obj = null;
        switch (requestId) {
            case REQ_QUERY_GOODS_TRAN:
                obj = new OrderHandler().queryUserGoodsTran(arguments);
                break;
            case REQ_QUERY_GOODS_TRAN_DETAIL:
                obj = new OrderHandler().queryUserGoodsTranDetail(arguments);
                break;
            case REQ_DELETE_TRAN:
                obj = new OrderHandler().deleteTran(arguments);
                break;
            case REQ_USER_BALANCE:
                obj = new UserHandler().balance(arguments);
                break;
            default:
                obj = super.process(requestId, arguments);
                break;
        }
        return obj;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // A CheckBox flips its checked state before onClick runs, so isChecked here is the new
            // state. Checked selects every row and sets the count to the item count; unchecked
            // clears both.
            case R.id.order_select_all_cb:
                if (adapter != null) {
                    if (selectAllCheckBox.isChecked()) {
                        selectedCount = adapter.getItemCount();
                    } else {
                        selectedCount = 0;
                    }
                    adapter.setAllChecked(selectAllCheckBox.isChecked());
                    updateSelectAllState();
                }
                break;
            case R.id.order_delete_btn:
                // With nothing selected a tip is shown and no dialog opens.
                if (selectedCount <= 0) {
                    ToastUtils.showToastResId(getContext(), R.string.yykb_order_delete_empty_tip);
                    break;
                }
                StatsReporter.getInstance().reportAction(null, "507");
                showDeleteConfirm(adapter.getSelectedIds());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when opening the order detail; a confirmed result reloads
        // page 0 if the fragment is still attached to an activity.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                requestOrders(0);
            }
        }
    }
}
