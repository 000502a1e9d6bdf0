/*
 * Shows the outcome of a cart payment as a list. It reads the parcelable result from the intent
 * extra "extra_data", finishes when there is none, and fills a multi-type adapter with a header,
 * the succeeded items and the failed items. onCreate and onNewIntent run the same two steps in the
 * same order: read the data, then rebuild the list, so a relaunch with new data replaces the rows.
 */
package com.fenberix.yykb.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.cart.CartHelper;
import com.fenberix.yykb.utils.ListUtils;

public class PayResultActivity extends ToolbarActivity {

	private CartHelper.PayCartResultData payResultData;
	private PayResultMultipleAdapter adapter;

	private RecyclerView recyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onRedPacketClick();

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new PayResultDividerDecoration(this));

		adapter = new PayResultMultipleAdapter(getContext());
		recyclerView.setAdapter(adapter);

		refreshAdapterItems();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so onRedPacketClick reads the new extra instead of the one
		// the activity was first started with.
		setIntent(intent);

		onRedPacketClick();

		refreshAdapterItems();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_cart_succ_layout;
	}

	private void onRedPacketClick() {
		if (getIntent() != null) {
			payResultData = getIntent().getParcelableExtra("extra_data");
		}
		if (payResultData == null) {
			finish();
		}
	}

	private void refreshAdapterItems() {
		if (adapter != null) {
			// Old rows are cleared first so a second call from onNewIntent does not append to the
			// previous list.
			adapter.clear();
		}
		if (payResultData == null) {
			finish();
		} else {
			// With no successes the header is a count row, e.g. total 3 and success 0 gives
			// PayResultCountItem(3, 0, 3); otherwise it is an index row followed by a navigator.
			if (payResultData.getSuccessCount() <= 0) {
				final int totalCount = payResultData.getTotalCount();
				final int successCount = payResultData.getSuccessCount();
				// adapter is used here without a null check, so it must be created before this
				// method runs, as onCreate does.
				adapter.add(new PayResultCountItem(totalCount, successCount, totalCount - successCount));
			} else {
				adapter.add(new PayResultIndex(payResultData.getSuccessCount()), new PayResultNavigator(PayResultActivity.this));
			}

			if (ListUtils.isNotEmpty(payResultData.getSuccItems())) {
				adapter.addAll(payResultData.getSuccItems(), new SuccItemClickHandler(PayResultActivity.this));
			}

			if (ListUtils.isNotEmpty(payResultData.getFailureItems())) {
				if (payResultData.getSuccessCount() > 0) {
					adapter.add(new ItemSelection(true));
				} else {
					adapter.add(new ItemSelection(false));
				}
				adapter.addAll(payResultData.getFailureItems(), new FailureItemClickHandler(PayResultActivity.this));
				// Only when nothing succeeded, and some items failed, does the list end with a
				// finish row.
				if (payResultData.getSuccessCount() <= 0) {
				    adapter.add(new PayResultFinishHandler(PayResultActivity.this));
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
