/*
 * Click handler for the confirm button. When the owning holder has a confirm listener, it reports
 * a stats action and then passes the holder's goods to that listener; otherwise nothing happens.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;

class NoOrderConfirmClickListener implements View.OnClickListener {

    final NoOrderConfirmViewHolder owner;

    NoOrderConfirmClickListener(NoOrderConfirmViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.confirmListener != null) {
            StatsReporter.getInstance().reportAction(owner.data.getGoodsId(), "513");
            owner.confirmListener.onConfirmed(owner.data);
        }
    }
}
