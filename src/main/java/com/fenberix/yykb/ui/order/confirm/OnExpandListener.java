/*
 * Receives the adapter position of a group header when it expands or collapses.
 */
package com.fenberix.yykb.ui.order.confirm;

public interface OnExpandListener {
    void onItemExpand(int position);
    void onItemCollapse(int position);
}
