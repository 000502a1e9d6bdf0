/*
 * Lists phases page by page, with pull-to-refresh and load-more, and tracks which page was last
 * loaded. onCreate reads the goods id and number from the extras, creates the shared phaseList,
 * builds the grid, then requests page 0. Each load submits task 1006 to a TaskQueue; process runs
 * the GoodsHandler query, and onSuccess either replaces or extends phaseList, which the adapter
 * shows directly. The refreshing flag, set when a request is sent, tells onSuccess which of the
 * two to do.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.PhaseInfo;
import com.fenberix.yykb.bean.goods.QueryPhaseInfoReq;
import com.fenberix.yykb.http.Response.goods.QueryPhaseInfoResp;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.adapter.PhaseListAdapter;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the phases of one shelf goods in a three-column grid and opens the detail of the picked
 * phase.
 */
public class ChoosePhaseActivity extends ToolbarActivity implements TaskCallback {

    private TaskQueue httpRequester;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Shared by reference with the adapter, so it is cleared and filled in place and never
     * reassigned once created.
     */
    List<PhaseInfo> phaseList;
    private PhaseListAdapter adapter;
    private Integer shelfGoodsId;
    private String goodsNumber;
    /**
     * Last page loaded: reset to 0 on a refresh and raised by one on each successful load-more,
     * even one that returned nothing.
     */
    int page = 0;
    /**
     * True when the pending request is for page 0; onSuccess reads it to decide between replacing
     * and appending.
     */
    private boolean refreshing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpRequester = new TaskQueue();
        httpRequester.setCallback(this);
        shelfGoodsId = getIntent().getExtras().getInt("id");
        goodsNumber = getIntent().getExtras().getString("num");
        // Order matters: phaseList must exist before initViews hands it to the adapter, and the
        // views must exist before loadPhases, which touches recyclerView on the no-network path.
        onRedPacketClick();
        initViews();
        loadPhases(0);
    }


    private void onRedPacketClick() {
        if (phaseList == null) {
            phaseList = new ArrayList<>();
        }
    }

    private void initViews() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.phase_recycler_view);
        // Keyed per goods, for example ChoosePhaseActivity_42 for goods id 42, so each goods has
        // its own key.
        recyclerView.setUpdateTimeKey(getClass().getSimpleName() + "_" + shelfGoodsId);
        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new com.github.weldalio.extrecyclerview.h(getContext(), R.color.ydg_divide));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new ChoosePhaseItemClickListener(this)));
        recyclerView.setOnRefreshListener(new ChoosePhaseRefreshListener(this));
        adapter = new PhaseListAdapter(phaseList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_parse;
    }

    /**
     * Package-private, so classes in this package can request a page. The parameter shadows the
     * page field and only sets the refreshing flag and the page sent.
     */
    void loadPhases(int page) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            refreshing = page == 0;
            QueryPhaseInfoReq req = new QueryPhaseInfoReq();
            req.setShelfGoodsId(shelfGoodsId);
            req.setUserId(activityHelper.getUserId());
            req.setGoodsNumber(goodsNumber);
            req.setPage(page);
            // 21 items fill exactly seven rows of the three-column grid.
            req.setPageSize(21);
            req.setTokenId(TokenManager.token);
            httpRequester.submit(1006, req);
        } else {
            recyclerView.finishAllFailed();
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }

    }

    @Override
    public Object process(int task_id, Object... args) throws Exception {
        switch (task_id) {
            case 1006:
                return new GoodsHandler().queryPhaseInfo(args);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int task_id, Object response) {
        switch (task_id) {
            case 1006:
                if (response instanceof QueryPhaseInfoResp) {
                    QueryPhaseInfoResp resp = (QueryPhaseInfoResp) response;
                    if (resp.getResult() == 0) {
                        // A refresh empties the list first so old phases are not kept beside the
                        // new page.
                        if (refreshing) {
                            page = 0;
                            phaseList.clear();
                        } else {
                            page += 1;
                        }
                        phaseList.addAll(resp.getPhaseInfoList());
                        adapter.notifyDataSetChanged();
                        // An empty page ends refresh and load-more separately. The empty view
                        // switches to state 2 only when page is 0, which here means a refresh
                        // returned no phases.
                        if (ListUtils.isNotEmpty(resp.getPhaseInfoList())) {
                            recyclerView.finishAll();
                        } else {
                            recyclerView.finishRefresh();
                            recyclerView.finishLoadMore();
                            if (page == 0) {
                                recyclerView.getEmptyView().setState(2);
                            }
                        }
                    } else {
                        // A non-zero result ends both pull actions as failed and shows the server
                        // message, leaving the list unchanged.
                        recyclerView.finishAllFailed();
                        ToastUtils.showToast(this, resp.getMsg());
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
            case 1006:
                // Only task 1006 is handled; the list keeps its current content.
                if (null != recyclerView) {
                    recyclerView.finishAllFailed();
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
