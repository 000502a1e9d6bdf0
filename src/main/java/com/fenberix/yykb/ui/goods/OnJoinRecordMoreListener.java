/*
 * Called when the "more" label under the join record rows is clicked.
 */
package com.fenberix.yykb.ui.goods;

public interface OnJoinRecordMoreListener {

	void onMoreClick();
}
