/*
 * Empty state for a user with no usable red packets: a go-to-buy button plus a horizontal row of
 * recommended goods. The goods are kept in goodsList, saved to and restored from the instance
 * state bundle, and read by GoodsItemClickListener by position. onActivityCreated either shows the
 * kept list or submits request code 1000; process runs the recommendation query, and onSuccess
 * copies a non-empty result into goodsList and reveals the row.
 */
package com.fenberix.yykb.ui.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenberix.yykb.ui.adapter.RecommendAdapter;
import com.fenberix.yykb.ui.cartpage.BaseNetFragment;
import com.fenberix.yykb.ui.decor.RecyclerItemClickListener;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.ToastUtils;

import java.util.ArrayList;

public class RpUsableEmptyFragment extends BaseNetFragment {

	private RecommendAdapter adapter;
	private RecyclerView recyclerView;
	private View rootView;
	/**
	 * GoodsItemClickListener indexes this by adapter position, so it must hold the same items in
	 * the same order as the adapter.
	 */
	ArrayList<ShelfGoodsInfo> goodsList = new ArrayList<ShelfGoodsInfo>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Restoring replaces the field, so a saved non-empty list skips the network request in
			// onActivityCreated.
			goodsList = savedInstanceState.getParcelableArrayList("key_data_recommend");
		}

		// The inflated view is cached in rootView and returned again when the view is recreated,
		// so initViews and its listeners run once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_rp_usable_empty_layout, container, false);
			initViews(rootView);
		}
		return rootView;
	}

	private void initViews(View view) {
		view.findViewById(R.id.cart_go_to_buy_btn).setOnClickListener(this);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		// Stays hidden until there are goods to show.
		recyclerView.setVisibility(View.GONE);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
				getContext(), new GoodsItemClickListener(this)));
		recyclerView.addOnScrollListener(new GoodsScrollListener(this));

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new RecommendAdapter(getContext());
		recyclerView.setAdapter(adapter);

		// A kept list is shown directly; only an empty one triggers the recommendation request.
		if (ListUtils.isNotEmpty(goodsList)) {
			adapter.setGoods(goodsList);
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			QueryHotRecommendGoodsReq req = new QueryHotRecommendGoodsReq();
			req.setUserId(UserSession.getUserId());
			req.setTokenId(TokenManager.token);
			requester.submit(1000, req);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArrayList("key_data_recommend", goodsList);
	}

	@Override
	public Object process(int requestCode, Object... args) throws Exception {
		Object result;
		switch (requestCode) {
			case 1000:
				result = new ShoppingCartHandler().queryHotRecommendGoods(args);
				break;
			default:
				result = super.process(requestCode, args);
				break;
		}
		return result;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		switch (requestCode) {
			case 1000:
				if (result instanceof QueryHotRecommendGoodsResp) {
					QueryHotRecommendGoodsResp response = (QueryHotRecommendGoodsResp) result;
					if (ResultCodes.SUCCESS.equals(response.getResult())) {
						if (ListUtils.isNotEmpty(response.getGoodsInfoList())) {
							// Cleared before copying so positions match the adapter; an empty
							// success leaves both untouched and the row hidden.
							goodsList.clear();
							goodsList.addAll(response.getGoodsInfoList());
							adapter.setGoods(response.getGoodsInfoList());
							recyclerView.setVisibility(View.VISIBLE);
						}
					} else {
						ToastUtils.showToast(getContext(), response.getMsg());
					}
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// Opens the first main tab and closes the host activity.
			case R.id.cart_go_to_buy_btn:
				ActivityLauncher.startMainTabAtIndex(getContext(), 0);
				getActivity().finish();
				break;
		}
	}
}
