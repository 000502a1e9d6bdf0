/*
 * Receives the 0-based index of the day cell tapped in the sign dialog.
 */
package com.fenberix.yykb.ui.sign;

public interface ItemClickCallback {
    void onItemClick(int position);
}
