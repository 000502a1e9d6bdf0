/*
 * Receives the chosen payment type after a click, or -1 when none is chosen.
 */
package com.fenberix.yykb.ui.order.confirm;

public interface OnPayTypeChangeListener {
    void onPayTypeChanged(int payType);
}
