/*
 * Forwards a row click to the adapter's OnPrizeClickListener, if one is set, passing the UserPrize
 * that bindPrizeHolder stored as the view's tag.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.view.View;

import com.fenberix.yykb.bean.record.UserPrize;

class PrizeItemClickListener implements View.OnClickListener {

    final PrizeAdapter owner;

    PrizeItemClickListener(PrizeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.itemClickListener != null) {
            owner.itemClickListener.onItemClick((UserPrize) v.getTag());
        }
    }
}
