/*
 * Forwards a click on the "more" label to the join record listener, and does nothing when no
 * listener was supplied.
 */
package com.fenberix.yykb.ui.goods;

import android.view.View;

final class JoinRecordMoreClickListener implements View.OnClickListener {

	final OnJoinRecordMoreListener listener;

	JoinRecordMoreClickListener(OnJoinRecordMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		if (null != this.listener) {
			listener.onMoreClick();
		}
	}
}
