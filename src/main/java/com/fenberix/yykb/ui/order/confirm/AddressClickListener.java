/*
 * Click handler for the address row: it forwards each click to the adapter's address listener and
 * does nothing while none is set.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    AddressClickListener(OrderAdapter confirmableOrderAdapter) {
        this.adapter = confirmableOrderAdapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.addressListener != null) {
            adapter.addressListener.onAddressClick();
        }
    }
}
