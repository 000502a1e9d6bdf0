/*
 * Reads the row position that bindPrizeHolder stored as the button's tag and forwards it to the
 * adapter's OnPositionClickListener, if one is set.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.view.View;

class PrizeOperationClickListener implements View.OnClickListener {

    final PrizeAdapter owner;

    PrizeOperationClickListener(PrizeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (owner.positionListener != null) {
            owner.positionListener.onPositionClick(position);
        }
    }
}
