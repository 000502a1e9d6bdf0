/*
 * Callback for a click on the address row, relayed by AddressClickListener.
 */
package com.fenberix.yykb.ui.order.confirm;

public interface OnAddressClickListener {

    void onAddressClick();
}
