/*
 * Base for paged record lists shown in a pull-to-refresh ListView. onCreate creates a TaskQueue
 * with this fragment as its callback. The fixed layout is inflated and an empty view is installed
 * that shows a loading, no-data or network-error state. Once the activity exists, the subclass
 * adapter is set and page 0 is requested. Pull-down reloads page 0 and pull-up asks for page + 1
 * through RecordRefreshListener, while subclasses handle the request type 1000 replies in their
 * TaskCallback methods and keep page updated.
 */
package com.fenberix.yykb.ui.user.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.github.weldalio.lrv.EmptyView;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.PayInfoReq;
import com.fenberix.yykb.http.core.TaskCallback;
import com.fenberix.yykb.http.core.TaskQueue;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullableListView;
import com.fenberix.yykb.utils.AppPrefs;
import com.fenberix.yykb.utils.DensityUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public abstract class BaseRecordFragment extends Fragment implements TaskCallback {
    protected PullableListView listView;
    protected PullToRefreshLayout refreshLayout;
    /**
     * The last page loaded, which the subclass sets from each reply; load-more asks for this value
     * plus one.
     */
    protected int page = 0;
    protected AppPrefs helper;
    protected TaskQueue httpClient;
    protected EmptyView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.helper = new AppPrefs(getActivity());
        this.httpClient = new TaskQueue();
        httpClient.init(getActivity(), this);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Final, so every subclass uses the same layout whose ids initView looks up; subclasses
        // extend initView instead.
        View view = inflater.inflate(R.layout.fragment_money_record_base_layout, container, false);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        listView = (PullableListView) view.findViewById(R.id.refresh_list_view);
        listView.setEnableRefresh(true);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshListener(new RecordRefreshListener(this));
        refreshLayout.setUpdateTimeKey(getClass().getSimpleName());
        // empty view states: 1 loading, 2 no data, 3 network error
        emptyView = new com.github.weldalio.lrv.EmptyViewBuilder(getActivity()).build(1);
        FrameLayout parent = (FrameLayout) view.findViewById(R.id.pull_empty_view_root);
        // Replaces whatever the layout put in the container with the built empty view. The
        // ListView then shows this container while it has no items.
        parent.removeAllViews();
        parent.addView(emptyView);
        listView.setEmptyView(parent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set here, after onViewCreated, so a subclass can build it in
        // onViewCreated before createAdapter is called.
        listView.setAdapter(createAdapter());
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadPage(0);
        } else {
            // The toast appears only when the fragment is visible, but the empty view switches to
            // the network-error state in every case.
            if (isVisible()) {
                ToastUtils.showToastResId(getActivity(), R.string.network_error);
            }
            emptyView.setState(3);
        }
    }

    protected void loadPage(int page) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Shows the loading state before each request, including load-more requests.
            emptyView.setState(1);
            PayInfoReq request = new PayInfoReq();
            request.setPage(page);
            // Ten records per page; the type comes from getRecordType and the token from
            // TokenManager at the moment of the call.
            request.setPageSize(10);
            request.setUserId(helper.getUserId());
            request.setType(getRecordType());
            request.setTokenId(TokenManager.token);
            // Type 1000 identifies this request in the subclass's process, onSuccess and onError.
            httpClient.submit(1000, request);
        } else {
            ToastUtils.showToastResId(getActivity(), R.string.network_error);
            emptyView.setState(3);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (httpClient != null) {
            // The queue is reset and released on destroy; a new one is made only if onCreate runs
            // again.
            httpClient.reset();
            httpClient = null;
        }
    }

    protected void addDivider(ViewGroup viewGroup) {
        View divider = new View(getActivity());
        // A full-width divider 1dp tall, converted to pixels for the screen density, in a fixed
        // color.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getActivity(), 1.0F)));
        divider.setBackgroundColor(Color.parseColor("#e8e8e8"));
        viewGroup.addView(divider);
    }

    protected abstract ListAdapter createAdapter();

    protected abstract int getRecordType();
}
