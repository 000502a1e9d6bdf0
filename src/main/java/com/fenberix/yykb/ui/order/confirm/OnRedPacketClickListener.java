/*
 * Callback relayed by RedPacketClickListener when the red packet row is clicked.
 */
package com.fenberix.yykb.ui.order.confirm;

/**
 * 用户点击了红包
 */

public interface OnRedPacketClickListener {

    void onRedPacketClick();
}
