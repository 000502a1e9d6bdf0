/*
 * Shows a two-column grid of revealed goods and prizes, loaded in pages of eight through one
 * network action, 1001. loadPage0 submits the request, onSuccess replaces the lists for page 0 or
 * appends for later pages, and onError marks the list as failed. Each successful result re-arms a
 * two-minute timer on the main looper whose runnable reloads page 0, and loadingFlag stops those
 * timed reloads from overlapping. shelfGoods and prizes mirror the adapter's data so they can be
 * saved in onSaveInstanceState and restored in onCreateView.
 */
package com.fenberix.yykb.ui.cartpage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.weldalio.lrv.EmptyView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.goods.QueryMoreRevealGoodsReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.bean.record.UserPrize;
import com.fenberix.yykb.http.Response.goods.QueryMoreRevealGoodsResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.adapter.RevealAdapter;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.AdOverlayManager;
import com.fenberix.yykb.utils.DeviceInfo;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RevealFragment extends BaseNetFragment {
    // views
    private PullToRefreshRecyclerView recyclerView;
    private RevealAdapter adapter;
    private EmptyView emptyView;
    // data
    private ArrayList<ShelfGoodsInfo> shelfGoods = new ArrayList<>();
    private ArrayList<UserPrize> prizes = new ArrayList<>();
    /**
     * Page number from the last successful response.
     */
    int pageIndex = 0;

    /**
     * Cached layout; onDestroy clears it so the next onCreateView inflates afresh.
     */
    private View rootView = null;

    /**
     * Bound to the main looper, so the timed reload runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by AutoRefreshRunnable before a timed reload and cleared when a 1001 response of the
     * expected type arrives; while it is set, timed reloads are skipped. Direct calls to loadPage
     * neither check nor set it.
     */
    AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /**
     * One shared instance, so removeCallbacks in cancelRefresh can find and drop the copy that was
     * posted.
     */
    final Runnable refreshRunnable = new AutoRefreshRunnable(RevealFragment.this);

    /**
     * Package-visible entry used by AutoRefreshRunnable; it delegates to loadPage0.
     */
    void loadPage(int pageNo) {
        loadPage0(pageNo);
    }

    /**
     * Cancelling first keeps at most one reload pending, so each success pushes the next timed
     * reload 120000 ms, two minutes, past the latest response.
     */
    private void scheduleRefresh() {
        cancelRefresh();
        handler.postDelayed(refreshRunnable, 120000L);
    }

    private void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    public RevealFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.github.pridevik.Logger.verbose("RevealFragment", "onCreate: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        com.github.pridevik.Logger.verbose("RevealFragment", "onCreateView: ");
        // Restored lists replace the empty defaults before any views exist; onActivityCreated then
        // hands them to the adapter.
        if (savedInstanceState != null) {
            shelfGoods = savedInstanceState.getParcelableArrayList("key_data_shelf");
            prizes = savedInstanceState.getParcelableArrayList("key_data_prize");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_reveal_goods_activity, container, false);
            initViews(rootView);
        }

        // Runs on every onCreateView, even with a cached root, so the ad overlay is shown again
        // each time; onDestroyView hides it. The overlay is full width and pinned to the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        AdOverlayManager.getInstance().show(getActivity(), (ViewGroup) rootView, params);
        return rootView;
    }

    /**
     * initialize views
     */
    private void initViews(View root) {
        recyclerView = (PullToRefreshRecyclerView) root.findViewById(R.id.recycler_view);
        recyclerView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
        recyclerView.setUpdateTimeKey(getClass().getSimpleName());
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new
                com.github.weldalio.extrecyclerview.h(getContext(), R.color.ydg_divide));

        recyclerView.setOnRefreshListener(new PullRefreshListener2(this));
        // The recycler's own empty view; this class sets state 1 when a load starts, 2 when the
        // adapter is empty after a response, and 3 when there is no network or an error occurs.
        emptyView = recyclerView.getEmptyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        com.github.pridevik.Logger.verbose("RevealFragment", "onViewCreated: ");
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        com.github.pridevik.Logger.verbose("RevealFragment", "onActivityCreated: ");
        // A new adapter is created each time the activity is created and attached to the cached
        // recycler.
        adapter = new RevealAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ShelfItemClickListener2(this));
        adapter.setCountDownListener(new ReloadDelayCallback(this));

        // Restored data is shown at once, before the fresh page 0 request returns.
        if (ListUtils.isNotEmpty(shelfGoods) || ListUtils.isNotEmpty(prizes)) {
            adapter.setItems(shelfGoods, prizes);
        }

        if (initialized) {
            initialized = false;
        }
        // Always requests page 0, which replaces any restored items when it succeeds.
        loadPage(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Only the recharge item is handled here; other ids go to the superclass.
            case R.id.menu_recharge:
                openRecharge();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fragment's own copies, which onSuccess keeps in step with the adapter.
        outState.putParcelableArrayList("key_data_shelf", shelfGoods);
        outState.putParcelableArrayList("key_data_prize", prizes);
    }

    private void loadPage0(int pageNo) {
        // Without a network connection the empty view goes to state 3, a toast is shown and no
        // request is sent.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            emptyView.setState(1);
            QueryMoreRevealGoodsReq req = new QueryMoreRevealGoodsReq();
            req.setAppId(DeviceInfo.getAppId());
            req.setPage(pageNo);
            // Fixed page size of 8 items.
            req.setPageSize(8);
            req.setUserId(UserSession.getUserId());
            // When requester is null nothing is sent and the empty view stays in state 1.
            if (requester != null) {
                requester.submit(1001, req);
            }
        } else {
            emptyView.setState(3);
            ToastUtils.showToastResId(getContext(), R.string.network_error);
        }
    }

    @Override
    public void onDestroyView() {
        // The pending timed reload and the adapter timers are stopped together with the view, so
        // the reload cannot fire after the view is gone; hiding the overlay pairs with
        // onCreateView.
        super.onDestroyView();
        AdOverlayManager.getInstance().hide();
        com.github.pridevik.Logger.verbose("RevealFragment", "onDestroyView: ");
        cancelRefresh();
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    @Override
    public void onDestroy() {
        com.github.pridevik.Logger.verbose("RevealFragment", "onDestroy: ");
        super.onDestroy();
        // Dropping rootView makes the next onCreateView inflate a fresh layout.
        rootView = null;
    }

    protected void openRecharge() {
        StatsReporter.getInstance().reportAction(null, "14");
        ActivityLauncher.startRecharge(getContext());
    }

    @Override
    public Object process(int actionId, Object... objs) throws Exception {
        switch (actionId) {
            case 1001:
                // Any other id returns null.
                return new GoodsHandler().queryMoreRevealGoods(objs);
        }
        return null;
    }

    @Override
    public void onSuccess(int actionId, Object response) {
        switch (actionId) {
            case 1001:
                if (response instanceof QueryMoreRevealGoodsResp) {
                    QueryMoreRevealGoodsResp resp = (QueryMoreRevealGoodsResp) response;
                    // Cleared before the result check, so a failed result also lets the next timed
                    // reload run.
                    loadingFlag.set(false);
                    if (ResultCodes.success.equals(resp.getResult())) {
                        // Only successful results re-arm the timer; a failed result or an error
                        // stops timed reloads until another load succeeds.
                        scheduleRefresh();
                        pageIndex = resp.getPage();
                        // Page 0 replaces the adapter contents and both saved lists. A later page
                        // appends to them; for example, a page 1 response adds its items after
                        // those from page 0.
                        if (resp.getPage() == 0) {
                            adapter.setItems(resp.getRevealeGoodsList(), resp.getPrizeList());

                            shelfGoods.clear();
                            if (ListUtils.isNotEmpty(resp.getRevealeGoodsList())) {
                                shelfGoods.addAll(resp.getRevealeGoodsList());
                            }
                            prizes.clear();
                            if (ListUtils.isNotEmpty(resp.getPrizeList())) {
                                prizes.addAll(resp.getPrizeList());
                            }
                        } else {
                            adapter.appendItems(resp.getRevealeGoodsList(), resp.getPrizeList());
                            if (ListUtils.isNotEmpty(resp.getRevealeGoodsList())) {
                                shelfGoods.addAll(resp.getRevealeGoodsList());
                            }
                            if (ListUtils.isNotEmpty(resp.getPrizeList())) {
                                prizes.addAll(resp.getPrizeList());
                            }
                        }
                        // finishAll is called when the response has neither goods nor prizes,
                        // finishRefresh when it has either.
                        if (!ListUtils.isNotEmpty(resp.getRevealeGoodsList()) && !ListUtils.isNotEmpty(resp.getPrizeList())) {
                            recyclerView.finishAll();
                        } else {
                            recyclerView.finishRefresh();
                        }
                        // State 2 is set only if the adapter holds no items after this response.
                        if (adapter.getItemCount() == 0) {
                            emptyView.setState(2);
                        }

                    } else {
                        // A failed result keeps the items already shown; only an empty adapter
                        // switches to state 2 before the failure is reported.
                        if (adapter.getItemCount() == 0) {
                            emptyView.setState(2);
                        }
                        recyclerView.finishAllFailed();
                        ToastUtils.showToast(getContext(), resp.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int actionId, Exception e) {
        switch (actionId) {
            case 1001:
                // Errors always set state 3, even when items are already shown.
                recyclerView.finishAllFailed();
                emptyView.setState(3);
                break;
            default:
                break;
        }
    }

}
