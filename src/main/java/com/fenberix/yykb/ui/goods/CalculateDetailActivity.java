/*
 * Shows how one shelf goods' result was calculated. The activity reads a goods id and a count from
 * its intent, submits one request with task id 1005 to a TaskQueue, and renders the returned
 * records in a list. The queue calls back into process, which runs the GoodsHandler query, and
 * then into onSuccess or onError. On success, showDetail turns the records into a heading line and
 * a summary line, placed before and after the records in the adapter. The queue is reset in
 * onDestroy.
 */
package com.fenberix.yykb.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.CalculateDetail;
import com.fenberix.yykb.bean.goods.QueryCalculateDetailReq;
import com.fenberix.yykb.http.Response.goods.QueryCalculateDetailResp;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.adapter.CalculateAdapter;
import com.fenberix.yykb.ui.adapter.TextItem;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.TimeFormatUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

public class CalculateDetailActivity extends ToolbarActivity implements TaskCallback {

    private TaskQueue httpRequester;
    private Integer shelfGoodsId;
    private PullToRefreshRecyclerView recyclerView;
    private CalculateAdapter adapter;
    /**
     * Divisor for the summary's remainder; a zero count makes readIntent call finish.
     */
    private int count;
    private TextItem descItem = null;
    private TextItem summaryItem = null;
    /**
     * Time of the first returned record, used in the heading text.
     */
    private long calculateTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        httpRequester = new TaskQueue();
        httpRequester.setCallback(this);
        onRedPacketClick();
        requestDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calculate_detail;
    }

    private void onRedPacketClick() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.calculate_recycler_view);
        // Refresh and load-more are both off, since the page shows one result set fetched once.
        recyclerView.setEnableRefresh(false);
        recyclerView.setEnableLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, Color.parseColor("#e7d9da"), 0.5f));
        adapter = new CalculateAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    private void readIntent() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // Missing extras fall back to 0, and a count of 0 then triggers finish below.
            shelfGoodsId = intent.getIntExtra("id", 0);
            count = intent.getIntExtra("count", 0);
        }
        if (count == 0) {
            finish();
        }
    }

    private void requestDetail() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            QueryCalculateDetailReq req = new QueryCalculateDetailReq();
            req.setShelfGoodsId(shelfGoodsId);
            req.setUserId(activityHelper.getUserId());
            // Task id 1005 must match the cases in process and onSuccess.
            httpRequester.submit(1005, req);
        } else {
            // With no network the request is never sent and only a toast appears, so the list
            // stays empty.
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }

    }

    @Override
    public Object process(int task_id, Object... args) throws Exception {
        switch (task_id) {
            case 1005:
                return new GoodsHandler().queryCalculateDetail(args);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int task_id, Object response) {
        switch (task_id) {
            case 1005:
                if (response instanceof QueryCalculateDetailResp) {
                    QueryCalculateDetailResp resp = (QueryCalculateDetailResp) response;
                    if (resp.getResult() == 0) {
                        List<CalculateDetail> list = resp.getCalculateDetailList();
                        // showDetail must run first because it builds descItem and summaryItem,
                        // which would otherwise still be null when inserted below.
                        showDetail(list);
                        adapter.setItems(list);
                        // The heading goes to position 0 and the summary to the end, so the list
                        // reads heading, records, summary.
                        adapter.addItem(descItem, 0);
                        adapter.addItem(summaryItem);
                    } else {
                        ToastUtils.showToast(this, resp.getMsg());
                    }
                }

                break;
        }
    }

    @Override
    public void onError(int task_id, Exception exception) {
        ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
    }

    private void showDetail(List<CalculateDetail> list) {
        calculateTime = list.get(0).getCalculateTime();
        String timeText = TimeFormatUtils.formatDateTimeShared(calculateTime);
        int size = list.size();
        // The heading text takes the formatted time of the first record and the number of records.
        String desc = getString(R.string.calculate_desc_01, timeText, size);
        descItem = new TextItem(desc);
        // sum of every record's time in its compact numeric form
        long phaseNum = 0;
        for (CalculateDetail detail : list) {
            phaseNum += Long.parseLong(TimeFormatUtils.formatTimeCompact(detail.getCalculateTime()));
        }
        // Worked example: if phaseNum is 1234567 and count is 100, remain is 67, and the last
        // format argument is 10000001 + 67 = 10000068.
        long remain = phaseNum % count;
        String summaryText = getString(R.string.calculate_desc_02, phaseNum, size, phaseNum, size, count, remain, remain, 10000001L + remain);

        summaryItem = new TextItem(summaryText);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (httpRequester != null) {
            // The queue is reset and its reference cleared so it is not held past the activity's
            // life.
            httpRequester.reset();
            httpRequester = null;
        }

    }
}
