/*
 * Shows the signed-in user's buy records in a pull-to-refresh recycler list, fetched in pages of
 * eight. onCreate creates a TaskQueue with this activity as its callback, creates the record list,
 * builds the list view and its adapter over that list, and then requests page 0. Every request is
 * submitted under action 1000. process answers action 1000 with RecordHandler's
 * queryMultiUserRecord, and onSuccess or onError update the list, the page counter and the empty
 * view. The isRefresh flag, set when a request is sent, tells onSuccess whether to replace the
 * records or append to them.
 */
package com.fenberix.yykb.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.record.QueryMultiUserRecordReq;
import com.fenberix.yykb.bean.record.BuyRecord;
import com.fenberix.yykb.http.Response.record.QueryMultiUserRecordResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.RecordHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.goods.buyhistory.BuyHistoryAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGoldRecordActivity extends ToolbarActivity implements TaskCallback {
    private PullToRefreshRecyclerView refreshRecyclerView;
    private BuyHistoryAdapter adapter;
    /**
     * The adapter shares this list, and onSuccess clears and fills the same instance before
     * notifying the adapter.
     */
    List<BuyRecord> records;
    /**
     * Index of the last page received: a refresh resets it to 0, and each successful load-more
     * adds one.
     */
    int pageNo = 0;
    /**
     * Set in loadRecords from the requested page and read in onSuccess, so a second request sent
     * before the first answers overwrites it.
     */
    private boolean isRefresh = false;

    private TaskQueue requestManager = null;

    private boolean hasLoaded = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestManager = new TaskQueue();
        requestManager.setCallback(this);

        // initData must run first, because the adapter built in onRedPacketClick takes records,
        // which would otherwise still be null.
        initData();

        onRedPacketClick();

        // The first page is requested only after the list view exists, since loadRecords writes to
        // its empty view.
        loadRecords(0);

        hasLoaded = true;
    }

    private void onRedPacketClick() {
        refreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.pull_to_refresh_recycler_view);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshRecyclerView.setEnableRefresh(true);
        refreshRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 12.0F));
        refreshRecyclerView.addItemDecoration(new TopSpaceItemDecoration(getContext(), 12));

        refreshRecyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
        refreshRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new UserGoldRecordItemClickListener(this)));
        refreshRecyclerView.setOnRefreshListener(new UserGoldRecordRefreshListener(this));

        adapter = new BuyHistoryAdapter(getContext(),records);
        refreshRecyclerView.setAdapter(adapter);

        // The update-time key joins the class name and the user id, so each user gets a separate
        // key.
        refreshRecyclerView.setUpdateTimeKey(getClass().getName() + "_" + activityHelper.getUserId());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        records = new ArrayList<>();

    }


    void loadRecords(int pageNo) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            // Page 0 marks a refresh and any other page a load-more: loadRecords(0) sets isRefresh
            // to true, and loadRecords(3) sets it to false.
            isRefresh = pageNo == 0;
            QueryMultiUserRecordReq req = new QueryMultiUserRecordReq();
            req.setUserId(activityHelper.getUserId());
            // Both user fields carry the signed-in user's id.
            req.setToUserId(activityHelper.getUserId());
            req.setPage(pageNo);
            req.setPageSize(8);
            req.setTokenId(TokenManager.token);
            requestManager.submit(1000, req);
            // The empty view is set to status 1 once the request is queued. It gets status 3 when
            // offline or on error, and status 2 when a refresh returns no records.
            refreshRecyclerView.getEmptyView().setStatus(1);
        } else {
            refreshRecyclerView.getEmptyView().setStatus(3);
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_gold_record_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestManager != null) {
            // The queue is reset before its reference is dropped, and onError checks
            // refreshRecyclerView for null before touching it.
            requestManager.reset();
            requestManager = null;
        }
    }

    @Override
    public Object process(int action, Object... param) throws Exception {
        switch (action) {
            case 1000:
                return new RecordHandler().queryMultiUserRecord(param);
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int action, Object order) {
        switch (action) {
            case 1000:
                if (order instanceof QueryMultiUserRecordResp) {
                    QueryMultiUserRecordResp resp = (QueryMultiUserRecordResp) order;
                    if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                        // On a refresh the counter returns to 0 and the old records are removed
                        // before the new page is added.
                        if (isRefresh) {
                            pageNo = 0;
                            records.clear();
                            if (!ListUtils.isNotEmpty(resp.getRecordList())) {
                                refreshRecyclerView.getEmptyView().setStatus(2);
                            }
                        } else {
                            // On a load-more the counter advances even when the page comes back
                            // empty. Example: after a refresh pageNo is 0, and two load-mores make
                            // it 2.
                            pageNo++;
                        }
                        // Only a non-empty page is appended and ends the loading through
                        // finishAll; an empty page just stops the refresh and load-more
                        // indicators.
                        if (ListUtils.isNotEmpty(resp.getRecordList())) {
                            refreshRecyclerView.finishAll();
                            records.addAll(resp.getRecordList());
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshRecyclerView.finishRefresh();
                            refreshRecyclerView.finishLoadMore();
                        }

                    } else {
                        // When the result is not a success, the empty view shows status 2 only if
                        // no records are displayed, and records already loaded stay on screen.
                        if (!ListUtils.isNotEmpty(records)) {
                            refreshRecyclerView.getEmptyView().setStatus(2);
                        }
                        refreshRecyclerView.finishAllFailed();
                        ToastUtils.showToast(getContext(), resp.getMsg());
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
                    // A failed request shows the network error message, whatever the exception
                    // was.
                    ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
                }
                break;
        }
    }
}
