/*
 * Callback that receives the clicked buy view, whose tag carries the goods data.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

public interface GoodsBuyListener {
	public void onGoodsBuyOnClickListener(View v);
}
