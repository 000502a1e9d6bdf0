/*
 * Chooses which page the usable red packet tab shows. onViewCreated asks for the user's usable
 * packet count under request code 100 while a progress bar hides the container; the response, an
 * error or a missing network then calls showResult, which hides the progress bar and swaps a child
 * fragment into the container. RpUsableEmptyFragment is shown when there is nothing to list,
 * RpRecentFragment when the count is above zero. currentType remembers the page on display so
 * repeated calls do not replace it again.
 */
package com.fenberix.yykb.ui.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fenberix.yykb.R;
import com.fenberix.yykb.UserSession;
import com.fenberix.yykb.bean.redpacket.QueryUseRedPacketCountReq;
import com.fenberix.yykb.http.Response.redpacket.QueryUseRedPacketCountResp;
import com.fenberix.yykb.http.core.ResultCodes;
import com.fenberix.yykb.http.handler.RedPacketHandler;
import com.fenberix.yykb.service.TokenManager;
import com.fenberix.yykb.ui.cartpage.BaseNetFragment;
import com.fenberix.yykb.utils.NetworkUtils;
import com.fenberix.yykb.utils.ToastUtils;

public class RpUsableFragment extends BaseNetFragment {

	private ProgressBar progressBar;
	private View container;
	private RpUsableEmptyFragment goodsFragment;
	private RpRecentFragment listFragment;
	/**
	 * -1 means no page is shown yet, so the first showPage call always commits a transaction.
	 */
	private int currentType = -1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rp_usable_layout, container, false);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		this.container = view.findViewById(R.id.rp_usable_container);
		// Runs before the count arrives, so the user sees the progress bar instead of an empty
		// container.
		showLoading2();
		return view;
	}

	private void showLoading2() {
		progressBar.setVisibility(View.VISIBLE);
		container.setVisibility(View.GONE);
	}

	private void showResult(boolean empty) {
		progressBar.setVisibility(View.GONE);
		container.setVisibility(View.VISIBLE);
		showPage(empty ? 0 : 1);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		queryUseCount();
	}

	// 0 shows the empty page with recommended goods, 1 shows the red packet list
	public void showPage(int i) {
		// An unchanged page is not replaced again; calling showPage(1) twice commits only one
		// transaction.
		if (i != currentType) {
			currentType = i;
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			switch (i) {
				case 0:
					if (goodsFragment == null) {
						// Child fragments are created lazily and kept, so switching back reuses
						// the same instance.
						goodsFragment = new RpUsableEmptyFragment();
					}
					transaction.replace(R.id.rp_usable_container, goodsFragment);
					break;
				case 1:
					if (listFragment == null) {
						listFragment = new RpRecentFragment();
					}
					transaction.replace(R.id.rp_usable_container, listFragment);
					break;
				default:
					throw new IllegalArgumentException("Invalid type");
			}
			// Allows the switch even when the response arrives after state was saved, though that
			// change may then not be restored.
			transaction.commitAllowingStateLoss();
		}
	}

	private void queryUseCount() {
		if (NetworkUtils.isNetworkAvailable(getContext())) {
			QueryUseRedPacketCountReq reqObject = new QueryUseRedPacketCountReq();
			reqObject.setUserId(UserSession.getUserId());
			reqObject.setTokenId(TokenManager.token);
			requester.submit(100, reqObject);
		} else {
			// Offline, no request is sent and the empty page is shown at once.
			showResult(true);
			ToastUtils.showToast(getContext(), Integer.valueOf(R.string.network_error));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Reset with the view so the next showPage on a new view replaces the container again,
		// even for the same page.
		currentType = -1;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public Object process(int requestCode, Object... args) throws Exception {
		Object result;
		switch (requestCode) {
			case 100:
				result = new RedPacketHandler().queryUseRedPacketCount(args);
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
			case 100:
				if (result instanceof QueryUseRedPacketCountResp) {
					QueryUseRedPacketCountResp response = (QueryUseRedPacketCountResp) result;
					if (ResultCodes.SUCCESS.equals(response.getResult())) {
						// A null or zero count shows the empty page. A non-success result also
						// shows the empty page.
						if (response.getUserRedPacketCount() != null && response.getUserRedPacketCount() > 0) {
							showResult(false);
						} else {
							showResult(true);
						}
					} else {
						showResult(true);
					}
				}
				break;
		}
	}

	@Override
	public void onError(int requestCode, Exception error) {
		super.onError(requestCode, error);
		switch (requestCode) {
			case 100:
				// Any failure of the count query falls back to the empty page.
				showResult(true);
				break;
		}
	}
}
