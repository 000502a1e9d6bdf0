/*
 * Base screen for a paged, pull-to-refresh list of the user's red packets; subclasses supply the
 * packet type sent with each query and the key under which the widget keeps its last update time.
 * loadPage builds a query and submits it under request code 100, process runs the handler call for
 * that code, and onSuccess or onError then update the adapter, the pull widget and the empty view.
 * The page field and refreshing flag are shared with RefreshListener, and each response decides
 * whether the adapter is replaced or appended.
 */
package com.fenberix.yykb.ui.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.redpacket.QueryUserRedPacketReq;
import com.fenberix.yykb.bean.redpacket.UserRedPacket;
import com.fenberix.yykb.http.Response.redpacket.QueryUserRedPacketResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.RedPacketHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.cartpage.BaseNetFragment;
import com.fenberix.yykb.ui.decor.DividerItemDecoration;
import com.fenberix.yykb.ui.decor.TopSpaceItemDecoration;
import com.fenberix.yykb.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.List;

public abstract class RedPacketListFragment extends BaseNetFragment {
	protected RpAdapter adapter;
	private PullToRefreshRecyclerView refreshView;
	/**
	 * Index of the last page held by the adapter; RefreshListener reads it to ask for the next
	 * page, and it only moves when a non-empty page arrives.
	 */
	int page = 0;
	/**
	 * True while the pending request is for page 0, so a non-empty response replaces the list
	 * instead of appending to it.
	 */
	private boolean refreshing = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rp_list_layout, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		refreshView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycler_view);
		refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
		refreshView.setUpdateTimeKey(getTimeKey());
		refreshView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.pay_item_head_bg));
		refreshView.addItemDecoration(new DividerItemDecoration(getContext(),
				1,
				getResources().getColor(R.color.pay_item_head_bg),
				12.0F));
		refreshView.addItemDecoration(new TopSpaceItemDecoration(getContext(), 12));
		// Shown while the adapter has no items; loadPage sets state 1 when a request starts, a
		// failure sets 3, and an empty adapter after a response sets 2.
		refreshView.setEmptyView(new com.github.weldalio.lrv.EmptyViewBuilder(getContext()).noDataText(R.string.yykb_rp_used_empty_tip).build(1));
		refreshView.setOnRefreshListener(new RefreshListener(this));
		adapter = new RpAdapter(getContext());
		refreshView.setAdapter(adapter);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first page is requested as soon as the view exists, so each new view starts with a
		// refresh.
		loadPage(0);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	protected abstract int getRpType();

	protected abstract String getTimeKey();

	void loadPage(int page) {
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			// Set before submitting so onSuccess knows whether to replace or append; a load-more
			// from page 2 asks for page 3 and leaves this false.
			refreshing = page == 0;
			refreshView.getEmptyView().setEmptyState(1);
			QueryUserRedPacketReq reqObject = new QueryUserRedPacketReq();
			reqObject.setUserId(UserSession.getUserId());
			reqObject.setPage(page);
			reqObject.setType(getRpType());
			reqObject.setTokenId(TokenManager.token);
			// Request code 100 must match the case in process, onSuccess and onError.
			requester.submit(100, reqObject);
		} else {
			// When offline no request is sent and the page does not change; a pull ends as failed.
			ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
			refreshView.finishAllFailed();
			refreshView.getEmptyView().setEmptyState(3);
		}
	}

	@Override
	public void onError(int requestCode, Exception error) {
		super.onError(requestCode, error);
		switch (requestCode) {
			case 100:
				// refreshView is only null before the view has been inflated.
				if (refreshView != null) {
					refreshView.finishAllFailed();
					refreshView.getEmptyView().setEmptyState(3);
				}
				break;
		}
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		switch (requestCode) {
			case 100:
				if (result instanceof QueryUserRedPacketResp) {
					QueryUserRedPacketResp response = (QueryUserRedPacketResp) result;
					if (ResultCodes.SUCCESS.equals(response.getResult())) {
						List<UserRedPacket> list = response.getUserRedPacketList();
						if (ListUtils.isNotEmpty(list)) {
							refreshView.finishAll();
							// A refresh resets page to 0 and replaces the items; a load-more
							// appends and advances page, so page 2 plus a non-empty response
							// becomes 3.
							if (refreshing) {
								page = 0;
								adapter.setPackets(list);
							} else {
								adapter.addPackets(list);
								page++;
							}
						} else if (adapter.isEmpty()) {
							refreshView.finishRefresh();
							refreshView.finishLoadMore();
						} else {
							refreshView.finishAllFailed();
							refreshView.finishLoadMore();
						}

						// Checked after either branch, so a successful but empty first load still
						// shows the empty state.
						if (adapter.isEmpty()) {
							refreshView.getEmptyView().setEmptyState(2);
						}
					} else {
						// A non-success result code keeps the current items, ends the pull as
						// failed and shows the server message.
						refreshView.finishAllFailed();
						if (adapter.isEmpty()) {
							refreshView.getEmptyView().setEmptyState(2);
						}

						ToastUtils.showToast(getContext(), response.getMsg());
					}
				}
				break;
		}
	}

	@Override
	public Object process(int requestCode, Object... args) throws Exception {
		Object result;
		switch (requestCode) {
			case 100:
				result = new RedPacketHandler().queryUserRedPacket(args);
				break;
			default:
				result = super.process(requestCode, args);
				break;
		}
		return result;
	}
}
