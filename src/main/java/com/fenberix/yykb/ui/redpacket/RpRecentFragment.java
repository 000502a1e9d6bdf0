/*
 * Red packet list for type 1 whose taps do nothing. It also handles request code 2001, a hot goods
 * query: on success it opens the detail of the returned recent goods and finishes the host
 * activity; otherwise it opens the first main tab and finishes.
 */
package com.fenberix.yykb.ui.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.http.Response.goods.QueryHotGoodsResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.GoodsHandler;
import com.fenberix.yykb.utils.ActivityLauncher;
import com.fenberix.yykb.utils.ToastUtils;

public class RpRecentFragment extends RedPacketListFragment {
	@Override
	protected int getRpType() {
		return 1;
	}

	@Override
	protected String getTimeKey() {
		// The class simple name keys the stored refresh time, so each subclass keeps its own.
		return getClass().getSimpleName();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated has started the first load; the adapter already exists
		// from onCreateView.
		adapter.setOnRpItemClickListener(new NoopRpItemClickListener(this));
	}

	@Override
	public void onError(int requestCode, Exception error) {
		super.onError(requestCode, error);
		// The base class handles code 100 first; here a 2001 failure hides the loading indicator
		// and shows the network error toast.
		switch (requestCode) {
			case 2001:
				dismissLoading();
				ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
				break;
		}
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		super.onSuccess(requestCode, result);
		switch (requestCode) {
			case 2001:
				if (result instanceof QueryHotGoodsResp) {
					QueryHotGoodsResp response = (QueryHotGoodsResp) result;
					dismissLoading();
					// Both branches finish the host activity, so this screen closes whatever the
					// result.
					if (ResultCodes.SUCCESS.equals(response.getResult())) {
						ShelfGoodsInfo info = response.getRecentGoodsList();
						ActivityLauncher
								.startGoodsDetail(getContext(), info.getId(), info.getStatus());
						getActivity().finish();
					} else {
						ActivityLauncher.startMainTabAtIndex(getContext(), 0);
						getActivity().finish();
					}
				}
				break;
		}
	}

	@Override
	public Object process(int requestCode, Object... args) throws Exception {
		Object result;
		switch (requestCode) {
			case 2001:
				result = new GoodsHandler().queryHotGoods(args);
				break;
			default:
				result = super.process(requestCode, args);
				break;
		}
		return result;
	}
}
