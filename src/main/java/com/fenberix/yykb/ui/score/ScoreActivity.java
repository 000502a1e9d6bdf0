/*
 * Shows the user's score above a paged list of score records. onCreate sets up the toolbar,
 * presenter and list, then requests page 0 with a RefreshCallback and shows the progress dialog.
 * Pull-to-refresh repeats that request, and load-more asks for page + 1 with a LoadMoreCallback.
 * The callbacks write back into the package-private fields headerView, recyclerView, adapter and
 * page, and switch between the empty view and the divider.
 */
package com.fenberix.yykb.ui.score;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.h5.H5Urls;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ActivityLauncher;

public class ScoreActivity extends ToolbarActivity implements OnRefreshListener {

    /**
     * Package-private so RefreshCallback can set the score; it is added to headerAdapter before
     * any empty view.
     */
    ScoreHeaderView headerView;
    private com.github.weldalio.extrecyclerview.HeaderViewAdapter headerAdapter;
    private View emptyView;
    private ItemDecoration itemDecoration;
    /**
     * Index of the last page loaded. It is -1 before any success and after a failed refresh, so
     * onLoadMore then asks for page 0.
     */
    int page = -1;

    PullToRefreshRecyclerView recyclerView;
    ScoreRecordAdapter adapter;
    private ScorePresenter presenter;
    private Button exchangeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRedPacketClick();
        // The presenter must exist before loadFirstPage below submits a request through it.
        presenter = new ScorePresenter(this);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerView);
        exchangeButton = (Button) findViewById(R.id.btn_use);
        exchangeButton.setOnClickListener(new ExchangeClickListener(this));
        // The adapter, header and list must be built before the first request, because both
        // callbacks write into them.
        initRecyclerView();
        loadFirstPage();
        progressDialog.show();
    }

    private void onRedPacketClick() {
        //设置toolbar
        toolbar = (Toolbar) findViewById(R.id.title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        //设置工具栏标题
        TextView mTitleText = (TextView) findViewById(R.id.tool_bar_title_tv);
        mTitleText.setTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.base_red_bg));
        //设置返回按钮
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    final void showScoreRule() {
        ActivityLauncher.startWeb(this, H5Urls.INTEGRAL_RULE_URL, getString(R.string.score_rule));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_score, menu);
        MenuItem ruleMenuItem = menu.findItem(R.id.menu_help);
        // If the menu has no help item, the menu is still shown, just without the rule listener.
        if (ruleMenuItem != null) {
            View actionView = MenuItemCompat.getActionView(ruleMenuItem);
            actionView.setOnClickListener(new RuleClickListener(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void initRecyclerView() {
        recyclerView.setOnRefreshListener(this);
        recyclerView.setEnableRefresh(true);
        // Load-more starts off; only RefreshCallback turns it on, when the first page has exactly
        // 8 records.
        recyclerView.setEnableLoadmore(false);
        recyclerView.setUpdateTimeKey(getClass().getSimpleName());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no list, so getItemCount is 0 and only the header shows until
        // data arrives.
        adapter = new ScoreRecordAdapter(null);
        headerAdapter = new com.github.weldalio.extrecyclerview.HeaderViewAdapter(adapter);
        headerView = new ScoreHeaderView(getContext());
        headerAdapter.addHeaderView(headerView);
        // Placeholder values until a successful refresh calls setScore with the returned numbers.
        headerView.setScore(0, 0);
        recyclerView.setAdapter(headerAdapter);
        adapter.notifyDataSetChanged();
    }

    private void loadFirstPage() {
        presenter.loadRecords(new RefreshCallback(this), 0);
    }

    /**
     * Calling this more than once does no harm. The divider is removed at most once, and the empty
     * view is only created and passed to headerAdapter.addHeaderView while emptyView is null.
     */
    final void showEmptyView() {
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
            itemDecoration = null;
        }
        if (emptyView == null) {
            emptyView = ScoreEmptyViews.createEmptyView(this);
            headerAdapter.addHeaderView(emptyView);
        }
    }

    /**
     * This mirrors showEmptyView. It adds the divider back once, and passes the empty view to
     * headerAdapter.removeHeaderView before dropping the reference.
     */
    final void hideEmptyView() {
        if (itemDecoration == null) {
            // itemDecoration starts null and initRecyclerView adds none, so the divider first
            // appears on the first hideEmptyView call.
            itemDecoration = new com.fenberix.yykb.ui.decor.DividerItemDecoration(getContext(), 1, 0.5f);
            recyclerView.addItemDecoration(itemDecoration);
        }
        if (emptyView != null) {
            headerAdapter.removeHeaderView(emptyView);
            emptyView = null;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        loadFirstPage();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // page + 1 follows the last loaded page: after a refresh page is 0, so this asks for page
        // 1.
        presenter.loadRecords(new LoadMoreCallback(this), page + 1);
    }

    @Override
    protected int getStatusBarColor() {
        // Same color as the toolbar background set in onRedPacketClick.
        return getResources().getColor(R.color.base_red_bg);
    }
}
