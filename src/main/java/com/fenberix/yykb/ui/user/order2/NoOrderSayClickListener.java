/*
 * Click handler for the say button. When a listener is set, it runs the holder's onSayClick stats
 * hook and then sends the goods to that listener.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;

class NoOrderSayClickListener implements View.OnClickListener {

    final NoOrderViewHolder owner;

    NoOrderSayClickListener(NoOrderViewHolder owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.onSayClick();
            owner.listener.onOrderClick(owner.data);
        }
    }
}
