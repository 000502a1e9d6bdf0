/*
 * When the address area of the confirm-order screen is clicked, opens the delivery address manager
 * for a result. It passes type 1 and request code 12 so the activity can match the reply.
 */
package com.fenberix.yykb.ui.order;

import android.content.Intent;

import com.fenberix.yykb.ui.order.confirm.OnAddressClickListener;
import com.fenberix.yykb.ui.user.UserDeliveryAddrMngrActivity;

class AddressSelectListener implements OnAddressClickListener {
    final ConfirmableOrderActivity activity;

    AddressSelectListener(ConfirmableOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressClick() {
        Intent openAddrMgr = new Intent(activity.getContext(), UserDeliveryAddrMngrActivity.class);
        openAddrMgr.putExtra("type", 1);
        activity.startActivityForResult(openAddrMgr, 12);
    }
}
