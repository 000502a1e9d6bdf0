/*
 * Empty-cart screen with a button that switches the host to the first tab and a horizontal list of
 * recommended goods fetched from the server. onCreateView inflates the layout once and keeps it,
 * restoring any saved list. onActivityCreated attaches the adapter, shows a saved list at once and
 * submits task 1000; the work runs in process and the response fills recommendList in onSuccess.
 * recommendList is shared with RecommendItemTouchListener, which maps click positions onto it, so
 * it has to stay in the adapter's order.
 */
package com.fenberix.yykb.ui.cartpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.cart.QueryHotRecommendGoodsReq;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.Response.cart.QueryHotRecommendGoodsResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.ShoppingCartHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.MainTabActivity;
import com.fenberix.yykb.ui.adapter.RecommendAdapter;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;

public class CartEmptyFragment extends ShelfFragment {

	private View emptyView;

	private RecyclerView recyclerView;

	private RecommendAdapter adapter;

	/**
	 * Package-visible so RecommendItemTouchListener can read it; saved and restored through the
	 * instance state under the key key_data_recommend.
	 */
	ArrayList<ShelfGoodsInfo> recommendList = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// A restored bundle replaces the default empty list with the saved goods, so they can
			// show before the request returns.
			recommendList = savedInstanceState.getParcelableArrayList("key_data_recommend");
		}
		// The view is kept across onCreateView calls and inflated only the first time, so
		// initViews and its listeners are attached once per fragment instance.
		if (emptyView == null) {
			emptyView = inflater.inflate(R.layout.fragment_cart_empty_layout, container, false);
			initViews(emptyView);
		}
		return emptyView;
	}

	private void initViews(View view) {
		view.findViewById(R.id.cart_go_to_buy_btn).setOnClickListener(this);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		// Hidden until there is at least one recommended item to show.
		recyclerView.setVisibility(View.GONE);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecommendItemTouchListener(this)));
		recyclerView.addOnScrollListener(new CartScrollListener(this));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new RecommendAdapter(getContext());
		recyclerView.setAdapter(adapter);
		// Saved goods are shown right away; the request below still runs and replaces them when a
		// non-empty list comes back.
		if (ListUtils.isNotEmpty(recommendList)) {
			adapter.setGoods(recommendList);
			recyclerView.setVisibility(View.VISIBLE);
		}
		QueryHotRecommendGoodsReq req = new QueryHotRecommendGoodsReq();
		req.setUserId(UserSession.getUserId());
		req.setTokenId(TokenManager.token);
		// Task code 1000 has to match the case in process and in onSuccess.
		requester.submit(1000, req);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("key_data_recommend", recommendList);
	}

	@Override
	public Object process(int taskCode, Object... params) throws Exception {
		Object ret = null;
		switch (taskCode) {
			case 1000:
				ShoppingCartHandler handler = new ShoppingCartHandler();
				ret = handler.queryHotRecommendGoods(params);
				break;
			default:
				// Other codes go to the superclass's process.
				ret = super.process(taskCode, params);
				break;
		}
		return ret;
	}

	@Override
	public void onSuccess(int taskCode, Object result) {
		super.onSuccess(taskCode, result);
		switch (taskCode) {
			case 1000:
				if (result instanceof QueryHotRecommendGoodsResp) {
					QueryHotRecommendGoodsResp resp = (QueryHotRecommendGoodsResp) result;
					// With a success code and an empty list, the previous goods and visibility
					// stay as they were; a failure code only shows the server message.
					if (ResultCodes.SUCCESS.equals(resp.getResult())) {
						if (ListUtils.isNotEmpty(resp.getGoodsInfoList())) {
							// Cleared and refilled so the saved list and the click positions match
							// what the adapter shows.
							recommendList.clear();
							recommendList.addAll(resp.getGoodsInfoList());
							adapter.setGoods(resp.getGoodsInfoList());
							recyclerView.setVisibility(View.VISIBLE);
						}
					} else {
						ToastUtils.showToast(getContext(), resp.getMsg());
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.cart_go_to_buy_btn: //购物车为空，立即下购按钮
				StatsReporter.getInstance().reportAction(null, "115");
				FragmentActivity activity = getActivity();
				// The tab switch happens only when hosted by MainTabActivity; tab 0 is the first
				// tab.
				if (activity != null && activity instanceof MainTabActivity) {
					MainTabActivity mainActivity = (MainTabActivity) activity;
					mainActivity.selectTab(0);
				}
				break;
		}
	}
}
