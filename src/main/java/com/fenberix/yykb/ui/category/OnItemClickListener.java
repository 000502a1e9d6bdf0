/*
 * Receives category row clicks with the row view, tagged with its CategoryItem.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

public interface OnItemClickListener {

	void onItemClick(View view);

}
