/*
 * Callback that receives a selected tab index together with an int state.
 */
package com.fenberix.yykb.ui.widget;

public interface TabSelectListener {
    void onSelected(int index, int state);
}
