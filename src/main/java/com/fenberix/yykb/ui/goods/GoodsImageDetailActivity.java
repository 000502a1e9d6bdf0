/*
 * Fetches and shows the image-text description of one goods. onCreate binds the back button,
 * builds the list and an empty view, reads the goods id, then sends one request through a
 * TaskQueue. For task 1005, process runs the GoodsHandler query; onSuccess puts the image entries
 * in the adapter and, when present, inserts description and title entries ahead of them. The empty
 * view and refresh layout are set to different states for loading, server failure and network
 * failure.
 */
package com.fenberix.yykb.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.weldalio.lrv.EmptyView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.QueryGoodsImageTextReq;
import com.fenberix.yykb.http.Response.goods.QueryGoodsImageTextResp;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.ui.BaseActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullableRecyclerView;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

/**
 * 商品图文详情
 */
public class GoodsImageDetailActivity extends BaseActivity implements TaskCallback {

    private static final String TAG = GoodsImageDetailActivity.class.getSimpleName();

    private PullToRefreshLayout refreshLayout;
    private PullableRecyclerView recyclerView;
    private ImageDetailAdapter adapter;
    private TaskQueue httpRequester;
    private Integer goodsId;
    private EmptyView emptyView;

    private List<String> imageList;
    private TextView titleView;
    private TextView descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_back).setOnClickListener(this);
        initViews();

        // The id is read after initViews but before loadData, which needs both the id and the
        // empty view.
        goodsId = getIntent().getExtras().getInt("id");

        httpRequester = new TaskQueue();
        httpRequester.setCallback(this);
        // loadData runs last because it needs httpRequester, created just above.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_image_detail;
    }

    /**
     * The empty view is set to state 1 before the request goes out and to state 3 when there is no
     * network.
     */
    final void loadData() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            emptyView.setState(1);
            QueryGoodsImageTextReq req = new QueryGoodsImageTextReq();
            req.setShelfGoodsId(goodsId);
            httpRequester.submit(1005, req);
        } else {
            emptyView.setState(3);
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

    private void initViews() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        recyclerView = (PullableRecyclerView) findViewById(R.id.images_listView);
        // Pull-down and pull-up are both switched off on the list itself.
        recyclerView.setEnablePullDown(false);
        recyclerView.setEnablePullUp(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ImageDetailAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new GoodsImageDetailRefreshListener(this));

        // The empty view is added to the pull_empty_view_root frame and then attached to the list,
        // so it sits in that frame rather than inside the list.
        emptyView = new com.github.weldalio.lrv.EmptyViewBuilder(getContext()).build(1);
        FrameLayout root = (FrameLayout) findViewById(R.id.pull_empty_view_root);
        root.addView(emptyView);
        recyclerView.setEmptyView(emptyView);
    }

    @Override
    public void onClick(View v) {
        com.github.pridevik.Logger.debug(TAG, "onClick");
        // super.onClick runs before the back-button check, so the base class sees every click
        // first.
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
            case 1005:
                // 1005 is mapped separately in each activity's own process; here it means
                // the image-text query.
                return new GoodsHandler().queryGoodsImageText(args);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int task_id, Object response) {
        switch (task_id) {
//查询商品图文详情
            case 1005:
                if (response instanceof QueryGoodsImageTextResp) {
                    // Both pull actions are finished with 0 as soon as a response of the right
                    // type arrives; a non-zero result then finishes them again with 1.
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadMore(0);

                    QueryGoodsImageTextResp resp = (QueryGoodsImageTextResp) response;
                    if (resp.getResult() == 0) {
                        imageList = resp.getImageList();
                        // Insert order sets the final layout: images are added first, then the
                        // description and the title are each inserted at 0, so the title ends up
                        // first. Example: images a and b, desc d and title t give title|t, desc|d,
                        // a, b.
                        adapter.addItems(imageList);
                        // the title and description views are never bound, so they may be null
                        if (StringUtils.isEmpty(resp.getDesc())) {
                            if (descView != null) {
                                descView.setVisibility(View.GONE);
                            }
                        } else {
                            if (descView != null) {
                                descView.setVisibility(View.VISIBLE);
                                descView.setText(resp.getDesc());
                            }
                            // Text entries share the string list with image entries and differ
                            // from them only by the desc| or title| prefix.
                            adapter.addItem("desc|" + resp.getDesc(), 0);
                        }
                        if (StringUtils.isEmpty(resp.getTitle())) {
                            if (titleView != null) {
                                titleView.setVisibility(View.GONE);
                            }
                        } else {
                            if (titleView != null) {
                                titleView.setVisibility(View.VISIBLE);
                                titleView.setText(resp.getTitle());
                            }
                            adapter.addItem("title|" + resp.getTitle(), 0);
                        }
                    } else {
                        // A non-zero result puts the empty view in state 2 and shows the server
                        // message.
                        emptyView.setState(2);
                        refreshLayout.finishRefresh(1);
                        refreshLayout.finishLoadMore(1);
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
        // Only task 1005 is handled, and the empty view goes to state 3, the same as when there is
        // no network.
        if (task_id == 1005) {
            emptyView.setState(3);
            refreshLayout.finishRefresh(1);
            refreshLayout.finishLoadMore(1);
            ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
        }
    }

}
