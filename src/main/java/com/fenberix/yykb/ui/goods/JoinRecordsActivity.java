/*
 * Pages through the join records of one shelf goods in a pull-to-refresh list, 20 records at a
 * time. onCreate builds the adapter, refresh layout, list and empty view, then asks for page 0.
 * Each load sets refreshing from the page requested and submits task 1004 to a TaskQueue. process
 * runs the GoodsHandler query, and onSuccess either replaces the adapter's items on a refresh or
 * appends them on a load-more. The empty view and refresh layout report loading, empty and failed
 * states.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.weldalio.lrv.EmptyView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.QueryGoodsJoinReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsJoinResp;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.adapter.JoinRecordAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullableListView;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

/**
 * 参与记录
 */
public class JoinRecordsActivity extends ToolbarActivity implements TaskCallback {
    private static final String TAG = GoodsImageDetailActivity.class.getSimpleName();

    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private JoinRecordAdapter adapter;
    private TaskQueue httpRequester;
    private Integer goodsId;
    private EmptyView emptyView;
    /**
     * Last page loaded: 0 after a refresh and one higher after each successful load-more,
     * including one that returned no records.
     */
    int page = 0;
    /**
     * Set when a request is sent, true only for page 0; onSuccess reads it to choose between
     * replacing and appending.
     */
    boolean refreshing = true;

    // lets the list's listeners load a page
    static void requestPage(JoinRecordsActivity activity, int page) {
        activity.loadRecords(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpRequester = new TaskQueue();
        httpRequester.setCallback(this);
        goodsId = getIntent().getExtras().getInt("id");

        adapter = new JoinRecordAdapter(this);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        // Keyed per goods, for example JoinRecordsActivity_42 for goods id 42.
        refreshLayout.setUpdateTimeKey(getClass().getSimpleName() + "_" + goodsId);
        refreshLayout.setOnRefreshListener(new JoinRecordsRefreshListener(this));
        listView = (PullableListView) findViewById(R.id.lv_join_records);

        // The empty view gets a join-specific picture and text, is added to the
        // pull_empty_view_root frame, and is then attached to the list.
        emptyView = new com.github.weldalio.lrv.EmptyViewBuilder(getContext()).noDataDrawable(R.drawable.ic_join_no_data).noDataText(R.string.yykb_empty_no_join).build(1);
        FrameLayout root = (FrameLayout) findViewById(R.id.pull_empty_view_root);
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new JoinRecordsItemClickListener(this));
        // Runs last because it uses emptyView, refreshLayout and httpRequester, all set above.
        loadRecords(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_records;
    }

    private void loadRecords(int page) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            refreshing = page == 0;
            // The empty view is put in state 1 before every request, load-more included.
            emptyView.setState(1);
            QueryGoodsJoinReq req = new QueryGoodsJoinReq();
            req.setAppId(DeviceInfo.getAppId());
            req.setShelfGoodsId(goodsId);
            req.setUserId(activityHelper.getUserId());
            req.setPage(page);
            req.setPageSize(20);
            httpRequester.submit(1004, req);
        } else {
            // With no network, the empty view goes to state 3, both pull actions finish with 1 and
            // a toast appears; refreshing keeps its previous value.
            emptyView.setState(3);
            refreshLayout.finishRefresh(1);
            refreshLayout.finishLoadMore(1);
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }

    }

    @Override
    public void onClick(View v) {
        com.github.pridevik.Logger.debug(TAG, "onClick");
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Object process(int task_id, Object... args) throws Exception {
        switch (task_id) {
            case 1004:
                return new GoodsHandler().queryGoodsJoin(args);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int task_id, Object response) {
        switch (task_id) {
            case 1004:
                com.github.pridevik.Logger.debug("log", "value instanceof QueryGoodsJoinResp : " + (response instanceof QueryGoodsJoinResp));
                if (response instanceof QueryGoodsJoinResp) {
                    QueryGoodsJoinResp resp = (QueryGoodsJoinResp) response;
                    if (resp.getResult() == 0) {
                        if (refreshing) {
                            page = 0;
                            // A refresh replaces the adapter's items, and an empty first page also
                            // moves the empty view to state 2.
                            adapter.setItems(resp.getRecordList());
                            if (!ListUtils.isNotEmpty(resp.getRecordList())) {
                                emptyView.setState(2);
                            }
                        } else {
                            page += 1;
                            adapter.addItems(resp.getRecordList());
                        }

                        // A non-empty page finishes both actions with 0; an empty page finishes
                        // load-more with 2 instead, while refresh still gets 0.
                        if (ListUtils.isNotEmpty(resp.getRecordList())) {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(0);
                        } else {
                            refreshLayout.finishRefresh(0);
                            refreshLayout.finishLoadMore(2);
                        }
                    } else {
                        // A non-zero result finishes both actions with 1, moves the empty view to
                        // state 3 and shows the server message; page is not changed.
                        refreshLayout.finishRefresh(1);
                        refreshLayout.finishLoadMore(1);
                        emptyView.setState(3);
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int task_id, Exception exception) {
        switch (task_id) {
            case 1004:
                // Request errors for task 1004 set state 3 and finish both actions with 1, but
                // unlike the no-network path they show no toast.
                emptyView.setState(3);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(1);
                    refreshLayout.finishLoadMore(1);
                }
                break;
            default:
                break;
        }
    }

}
