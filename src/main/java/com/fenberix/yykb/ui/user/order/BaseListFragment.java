/*
 * Base for lazily loaded RecyclerView list fragments: subclasses supply the layout and the view
 * holders, while this class owns dataList, the adapter and the pull-to-refresh view. initView
 * wires the refresh listener, decorations and background. loadInitialData builds a
 * FragmentListAdapter, which reads dataList and asks this fragment for holders and view types.
 * reloadData puts that same adapter back onto a recreated RecyclerView. The subclass layout must
 * contain a PullToRefreshRecyclerView with id recycler_view.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.user.adapter.BaseRecyclerAdapter;
import com.fenberix.yykb.ui.user.order2.BaseViewHolder;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.AppResources;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends LazyLoadFragment implements OnRefreshListener {
    protected BaseRecyclerAdapter adapter;
    /**
     * FragmentListAdapter reads this list directly for counts and binding, so changes appear only
     * after the adapter is notified.
     */
    protected List<T> dataList = new ArrayList<>();
    protected PullToRefreshRecyclerView refreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void loadInitialData() {
        // The adapter is created on the first load only; later view recreations reuse it through
        // reloadData.
        initAdapter();
        refreshView.setAdapter(adapter);
    }

    @Override
    public void reloadData() {
        // Reattaches the adapter built earlier, so a recreated view shows the existing data
        // without rebuilding anything. With false, current views are not removed and recycled
        // first.
        refreshView.getRecyclerView().swapAdapter(adapter, false);
    }

    @Override
    public void initView(View view) {
        refreshView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
        refreshView.setOnRefreshListener(this);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.addItemDecoration(createItemDecoration());
        // Adds a top gap of 12 in the background color on top of the divider decoration from
        // createItemDecoration.
        refreshView.addItemDecoration(new TopSpaceItemDecoration(getContext(), AppResources.getColor2(R.color.user_order_background), 12));
        refreshView.getRecyclerView().setBackgroundColor(AppResources.getColor2(R.color.user_order_background));
        // The key combines the fragment class and the user id, so last-update times are kept
        // separately for each list and each account.
        refreshView.setUpdateTimeKey(getClass().getSimpleName() + "_" + UserSession.getUserId());
    }

    protected void initAdapter() {
        adapter = new FragmentListAdapter(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(getContext(), 1, AppResources.getColor2(R.color.user_order_background), 12.0F);
    }

    /**
     * A single view type by default; subclasses override this to mix holder types, and the adapter
     * passes the value to createViewHolder.
     */
    protected int itemViewType(int position) {
        return 0;
    }

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createViewHolder(ViewGroup parent, int viewType);

}
