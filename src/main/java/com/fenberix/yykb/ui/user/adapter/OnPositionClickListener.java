/*
 * Receives the row position when a prize row's operation button is pressed.
 */
package com.fenberix.yykb.ui.user.adapter;

public interface OnPositionClickListener {

    void onPositionClick(int position);

}
