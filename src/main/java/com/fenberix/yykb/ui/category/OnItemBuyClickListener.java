/*
 * Receives buy clicks with the buy button, tagged with its goods item.
 */
package com.fenberix.yykb.ui.category;

import android.view.View;

public interface OnItemBuyClickListener {

	void onItemBuyClick(View view);

}
