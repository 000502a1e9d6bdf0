/*
 * Shows the goods categories below a header row for all categories and opens
 * CategoryDetailActivity for the one chosen. onCreate sets up the list through onRedPacketClick
 * and sends one category request as task 100. process runs that request through CategoryHandler;
 * onSuccess fills the adapter, and onError posts NetworkErrorRunnable to the main thread. Refresh
 * and load-more are turned off, so the list loads once per creation.
 */
package com.fenberix.yykb.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.fenberix.yykb.R;
import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.bean.category.CategoryItem;
import com.fenberix.yykb.bean.category.QueryCategoryReq;
import com.fenberix.yykb.http.Response.category.QueryCategoryResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.http.handler.CategoryHandler;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

/**
 * <P>
 * <B>Module Description: </B> 分类列表页
 * </P>
 *
 */

public class CategoryListActivity extends ToolbarActivity implements TaskCallback {
    private ProgressBar progressBar;
    private PullToRefreshRecyclerView recyclerView;
    private com.github.weldalio.extrecyclerview.HeaderViewAdapter headerAdapter;
    private CategoryAdapter categoryAdapter;

    private TaskQueue request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Joins the application activity stack; onDestroy pops it again.
        YykbApplication.pushActivity(this);

        request = new TaskQueue();
        request.init(this, this);

        onRedPacketClick();
        loadCategories();
    }

    /**
     * Finds the views and wires the list; HeaderViewAdapter wraps CategoryAdapter so the header
     * view sits above the category rows.
     */
    private void onRedPacketClick() {
        progressBar = (ProgressBar) findViewById(R.id.progress);

        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.white));
        // Refresh and load-more are off, so the categories come only from the request sent in
        // onCreate.
        recyclerView.setEnableRefresh(false);
        recyclerView.setEnableLoadmore(false);
        recyclerView.addItemDecoration(new com.fenberix.yykb.ui.decor.DividerItemDecoration(getContext(), 1, 0.5f));

        // Inflated against the RecyclerView but not attached, so that the header adapter can add
        // it itself.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.activity_category_list_header_layout, recyclerView.getRecyclerView(), false);

        categoryAdapter = new CategoryAdapter(getContext());
        headerAdapter = new com.github.weldalio.extrecyclerview.HeaderViewAdapter(categoryAdapter);
        headerAdapter.addHeaderView(headerView);

        // The all-categories row uses this activity as its click listener, handled in onClick;
        // category rows go through CategoryItemClickListener.
        headerView.findViewById(R.id.category_all_root).setOnClickListener(this);
        categoryAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        
        recyclerView.setAdapter(headerAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list_layout;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();

        YykbApplication.popActivity(this);
        if (request != null) {
            request.reset();
            request = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
        case R.id.category_all_root:
            // Integer.MIN_VALUE is the marker CategoryDetailActivity turns into a null category
            // id, so its goods request carries no category.
            openCategoryDetail(Integer.MIN_VALUE, getString(R.string.yykb_category_list_all_label));
            break;
        default:
            break;
        }
    }

    /**
     * 加载分类
     */

    private void loadCategories() {
        // Offline, only a toast is shown and nothing is sent; the progress bar stays visible.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            QueryCategoryReq req = new QueryCategoryReq();
            req.setUserId(activityHelper.getUserId());
            req.setTokenId(TokenManager.token);

            request.submit(100, req);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    public Object process(int taskId, Object... params) throws Exception {
        switch (taskId) {
        case 100:
            return new CategoryHandler().queryCategory(params);
        }

        return null;
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        switch (taskId) {
        case 100:
            if (result instanceof QueryCategoryResp) {
                QueryCategoryResp resp = (QueryCategoryResp) result;
                // The progress bar is hidden for any category reply, but the list is made visible
                // only on success.
                progressBar.setVisibility(View.GONE);

                if (ResultCodes.SUCCESS.equals(resp.getResult())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    List<CategoryItem> cList = resp.getCategoryList();
                    categoryAdapter.setItems(cList);
                } else {
                    ToastUtils.showToast(getContext(), resp.getMsg());
                }
            }
            break;
        }
    }

    @Override
    public void onError(int taskId, Exception error) {
        switch (taskId) {
        case 100:
            // runOnUiThread makes the toast run on the main thread, whichever thread reports the
            // error.
            runOnUiThread(new NetworkErrorRunnable(this));
            break;
        }
    }
    
    /**
     * 打开分类详情页
     *
     * @param categoryId 分类ID
     */
    void openCategoryDetail(Integer categoryId ,String categoryName) {
        // The id is reported as text, e.g. -2147483648 for the all-categories row.
        StatsReporter.getInstance().reportAction(String.valueOf(categoryId), "210");

        Intent intent = new Intent(getContext(), CategoryDetailActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        startActivity(intent);
    }
}
