/*
 * Click handler for the detail button. If the holder has a detail listener, it first calls the
 * holder's trackDetailView hook and then passes the goods to that listener.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;

class NoOrderDetailClickListener implements View.OnClickListener {

    final NoOrderDetailViewHolder owner;

    NoOrderDetailClickListener(NoOrderDetailViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.detailListener != null) {
            owner.trackDetailView();
            owner.detailListener.onDetailSelected(owner.data);
        }
    }
}
