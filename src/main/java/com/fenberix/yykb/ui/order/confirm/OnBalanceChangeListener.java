/*
 * Receives the new balance choice after each toggle made by BalanceCheckListener.
 */
package com.fenberix.yykb.ui.order.confirm;

/**
 * 用户点击了选中余额/取消选中余额回调监听
 */

public interface OnBalanceChangeListener {

    void onBalanceChanged(boolean isSelected);
}
