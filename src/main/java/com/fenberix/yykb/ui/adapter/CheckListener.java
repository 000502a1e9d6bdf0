/*
 * Callback for selection changes that carries a single all-checked flag.
 */
package com.fenberix.yykb.ui.adapter;

public interface CheckListener {
	void onSelectChanged(boolean isAllChecked);
}
