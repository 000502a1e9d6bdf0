/*
 * Paged network list on top of the lazy list base. It turns lazy loading on and loads page 0 on
 * the first visible load and on pull-down, or the next page on load-more. requestData adds the
 * user id and token to the subclass request and submits it as type 1000, and process answers that
 * type with queryData. onSuccess replaces dataList on a refresh or appends to it on load-more,
 * then settles the refresh view and empty view. Subclasses supply createRequest, queryData and
 * parseList, and read pageIndex when building the request.
 */
package com.fenberix.yykb.ui.user.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.BaseReq;
import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.fenberix.yykb.ui.widget.pulltorefresh.OnRefreshListener;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.LogUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

public abstract class NetworkListFragment<REQ extends BaseReq, RESP extends BaseResp, T> extends BaseListFragment<T> implements OnRefreshListener {
    /**
     * Starts at -1 until the first load; loadData sets it to 0 and onLoadMore increments it before
     * each request.
     */
    protected int pageIndex = -1;
    /**
     * True for a page-0 load, so a successful reply clears dataList before adding; load-more sets
     * it false to append.
     */
    private boolean isRefreshing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled in onCreate so LazyLoadFragment waits for visibility before the first load.
        setLazyEnabled(true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
        LogUtils.logDebug("setUpData", "setUpData");
        loadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
    }

    @Override
    public void loadData() {
        pageIndex = 0;
        isRefreshing = true;
        requestData();
    }

    private void requestData() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            REQ request = createRequest();
            request.setUserId(UserSession.getUserId());
            request.setTokenId(TokenManager.token);
            // Type 1000 links this request to the matching cases in process, onSuccess and
            // onError.
            requester.submit(1000, request);
        } else {
            ToastUtils.showToastResId(getContext(), R.string.network_error);
            // empty view state 3: network error
            refreshView.getEmptyView().setState(3);
        }
    }

    @Override
    public Object process(int requestType, Object... params) throws Exception {
        Object result = null;
        switch (requestType) {
            case 1000: {
                LogUtils.logDebug("QUERY_DATA_LIST", "doDataConnection");
                result = queryData(params);
                break;
            }
        }
        return result;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 1000: {
                LogUtils.logDebug("QUERY_DATA_LIST", "doProcessData");
                RESP resp = (RESP) result;
                LogUtils.logDebug("QUERY_DATA_LIST", resp.toString());
                // A result of 0 counts as success; any other value finishes the refresh view as
                // failed.
                if (resp.getResult() == 0) {
                    if (isRefreshing) {
                        dataList.clear();
                    }
                    List<T> list = parseList(resp);
                    // Example: a refresh returning 10 items clears the list, adds the 10 and
                    // finishes everything. A load-more returning none while rows are shown only
                    // finishes refresh and load-more. No rows at all shows the no-data state and
                    // returns early.
                    if (ListUtils.isNotEmpty(list)) {
                        dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                        refreshView.finishAll();
                    } else {
                        if (dataList == null || dataList.isEmpty()) {
                            adapter.notifyDataSetChanged();
                            // empty view state 2: no data
                            refreshView.getEmptyView().setState(2);
                            refreshView.finishAll();
                            return;
                        }
                        refreshView.finishRefresh();
                        refreshView.finishLoadMore();
                    }
                } else {
                    refreshView.finishAllFailed();
                    // A failed reply keeps any rows already shown; the no-data state appears only
                    // when the list is empty.
                    if (!ListUtils.isNotEmpty(dataList)) {
                        refreshView.getEmptyView().setState(2);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(int requestType, Exception e) {
        switch (requestType) {
            case 1000: {
                // Sets the network-error state whatever the number of rows listed.
                refreshView.getEmptyView().setState(3);
                refreshView.finishAllFailed();
                break;
            }
        }
    }

    protected abstract Object queryData(Object... params) throws Exception;

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // pageIndex advances before the request, and onError leaves it as is.
        pageIndex++;
        isRefreshing = false;
        requestData();
    }

    protected abstract List<T> parseList(RESP resp);

    protected abstract REQ createRequest();

    @Override
    protected int itemViewType(int position) {
        return super.itemViewType(position);
    }
}
