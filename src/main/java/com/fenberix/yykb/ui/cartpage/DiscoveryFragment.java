/*
 * Builds a pull-to-refresh list whose headers are a sign-in item and an AnnounceView, with the
 * loaded entries below them. FindListPresenter is asked to load in onCreateView and again on each
 * pull-down, each time with a new ShelfDataListener. applyDiscoveryData puts a result on screen:
 * it ends the refresh, replaces the entries, and either binds the reveal goods or hides that
 * block. It returns early once onDestroyView has set adapter to null.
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
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.discovery.AnnounceView;
import com.fenberix.yykb.ui.discovery.DiscoveryAdapter;
import com.fenberix.yykb.ui.discovery.FestivalItemFactory;
import com.fenberix.yykb.ui.discovery.FindListPresenter;
import com.fenberix.yykb.ui.sign.SignController;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

/**
 * 发现页：签到入口、最新揭晓商品和活动列表。下拉重新加载。
 */
public class DiscoveryFragment extends ShelfFragment implements OnRefreshListener {

    FindListPresenter discoveryLoader;
    /**
     * Not set in this class; onDestroyView releases it only when it is non-null, then clears it.
     */
    SignController signManager;

    private PullToRefreshRecyclerView recyclerView;
    private DiscoveryAdapter adapter;
    private AnnounceView announceView;

    /**
     * Shows the loaded entries and the latest revealed goods. A null revealGoods hides the reveal
     * block; a null list shows no entries.
     */
    static void applyDiscoveryData(DiscoveryFragment shelf, List<DiscoveryActivity> festivals,
                                   @Nullable ShelfGoodsInfo revealGoods) {
        // adapter is null before onCreateView and after onDestroyView, so a result arriving at
        // those times is dropped instead of touching stale views.
        if (shelf.adapter == null) {
            return;
        }
        shelf.recyclerView.finishRefresh();
        shelf.adapter.setItems(festivals);
        if (revealGoods != null) {
            shelf.announceView.bind(revealGoods);
        } else {
            // The countdown is stopped before the view is hidden, so no countdown keeps ticking on
            // a view that is gone.
            shelf.announceView.stopCountdown();
            shelf.announceView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discovery_layout, container, false);
        recyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is off and onLoadMore is empty; each result replaces the whole list through
        // setItems.
        recyclerView.setEnableLoadmore(false);
        recyclerView.setOnRefreshListener(this);

        adapter = new DiscoveryAdapter(null);
        adapter.setOnItemClickListener(new ShelfItemClickListener(this));
        HeaderViewAdapter headerAdapter = new HeaderViewAdapter(adapter);
        // Added first, so the sign item is the top header and announceView sits under it.
        headerAdapter.addHeaderView(FestivalItemFactory.createSignItem(
                new ShelfSignClickListener(this), getContext(), recyclerView.getRecyclerView()));
        announceView = new AnnounceView(getContext());
        // Hidden until a result carries reveal goods.
        announceView.setVisibility(View.GONE);
        announceView.setRevealTimeUpCallback(new ShelfRevealListener(this));
        announceView.setOnClickListener(new ShelfDiscoverClickListener(this));
        headerAdapter.addHeaderView(announceView);
        recyclerView.setAdapter(headerAdapter);

        discoveryLoader = new FindListPresenter(getContext());
        discoveryLoader.loadFestivals(new ShelfDataListener(this));
        return rootView;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The same call as the first load, with a fresh listener.
        discoveryLoader.loadFestivals(new ShelfDataListener(this));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach and stopCountdown run before adapter is nulled; after that, applyDiscoveryData
        // returns at its null check.
        discoveryLoader.detach();
        announceView.stopCountdown();
        adapter = null;
        if (signManager != null) {
            signManager.release();
            signManager = null;
        }
    }
}
