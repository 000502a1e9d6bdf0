/*
 * Click handler that copies the order item holder's checkbox state into its checked field. It then
 * reports that state with the transaction id, but only when a listener is set.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;

class CheckedChangeListener implements View.OnClickListener {

    final OrderItemHolder owner;

    CheckedChangeListener(OrderItemHolder owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.checked = owner.checkBox.isChecked();
        if (owner.listener != null) {
            owner.listener.onCheckedChanged(owner.checked, owner.data.getTransactionId());
        }
    }
}
