/*
 * Shows a paged goods list under a banner header. loadPage records the requested page in
 * loadingPage and asks DirectPresenter for it; onHomeResult commits loadingPage to pageNo only on
 * success. Page 0 replaces the banners and goods, and later pages append to them. A pull-down
 * loads page 0 and a pull-up loads pageNo + 1. The banner autoplays only between onResume and
 * onPause.
 */
package com.fenberix.yykb.ui.cartpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.weldalio.extrecyclerview.HeaderViewAdapter;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.direct.DirectGoods;
import com.fenberix.yykb.http.Response.direct.QueryHomeDirectResp;
import com.fenberix.yykb.ui.direct.DirectBannerView;
import com.fenberix.yykb.ui.direct.DirectGoodsAdapter;
import com.fenberix.yykb.ui.direct.DirectPresenter;
import com.fenberix.yykb.ui.direct.HomeCallback;
import com.fenberix.yykb.ui.direct.OnDirectGoodsClickListener;
import com.fenberix.yykb.ui.direct.detail.DirectDetailActivity;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;

/**
 * 首页品牌直购：轮播头部和直购商品列表。下拉从第0页重新加载，上拉加载下一页。
 */
public class HomeDirectFragment extends ShelfFragment
        implements HomeCallback, OnDirectGoodsClickListener, OnRefreshListener {

    private PullToRefreshRecyclerView recyclerView;
    private DirectBannerView bannerView;
    private DirectGoodsAdapter adapter;
    private DirectPresenter presenter;
    /** 最后加载成功的页码 */
    private int pageNo = 0;
    /** 正在请求的页码 */
    private int loadingPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_direct_layout, container, false);
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DirectGoodsAdapter();
        adapter.setOnItemClickListener(this);
        bannerView = new DirectBannerView(getContext());
        HeaderViewAdapter headerAdapter = new HeaderViewAdapter(adapter);
        headerAdapter.addHeaderView(bannerView);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setOnRefreshListener(this);
        presenter = new DirectPresenter(getContext());
        loadPage(0);
        return rootView;
    }

    private void loadPage(int page) {
        // Only one pending page is remembered: whichever reply comes next is credited to the page
        // of the latest call.
        loadingPage = page;
        presenter.loadHomeList(page, this);
    }

    @Override
    public void onHomeResult(boolean success, QueryHomeDirectResp resp) {
        // pageNo keeps the last good page, so the next pull-up asks for the same page again.
        if (!success) {
            recyclerView.finishAllFailed();
            return;
        }
        // Example: with pageNo 2, a pull-up calls loadPage(3); success sets pageNo to 3, and
        // failure leaves it at 2.
        pageNo = loadingPage;
        if (pageNo == 0) {
            // Page 0 replaces the banners and goods, so a refresh drops every page appended before
            // it.
            bannerView.setBanners(resp.getBannerList());
            adapter.setGoods(resp.getDirectGoodsList());
        } else if (ListUtils.isNotEmpty(resp.getDirectGoodsList())) {
            adapter.appendGoods(resp.getDirectGoodsList());
        }
        // An empty page means everything is loaded.
        if (ListUtils.isNotEmpty(resp.getDirectGoodsList())) {
            recyclerView.finishAll();
        } else {
            recyclerView.finishRefresh();
            recyclerView.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(View view, int position, DirectGoods directGoods) {
        // Uses only the goods id; view and position are ignored.
        DirectDetailActivity.launch(getContext(), directGoods.getId());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        loadPage(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Counts from the last page that loaded, not from loadingPage.
        loadPage(pageNo + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerView.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onHomeResult uses recyclerView, bannerView and adapter with no null check, unlike
        // DiscoveryFragment's guard; the presenter's callbacks are cleared here as the view goes.
        presenter.clearCallbacks();
    }
}
