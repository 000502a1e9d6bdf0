/*
 * Receives goods row clicks with the row view, tagged with its ShelfGoodsInfo.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

public interface OnGoodsClickListener {

	void onItemClick(View view);

}
