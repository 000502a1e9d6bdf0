/*
 * Receives a tapped row's view and the data object stored in its tag.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, Object item);
}
