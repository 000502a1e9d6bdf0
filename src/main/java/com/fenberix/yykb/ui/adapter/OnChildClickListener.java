/*
 * Callback that receives a row's tag object together with a child view of that row.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

public interface OnChildClickListener {
	public void onChildClick(Object tag, View child);
}
