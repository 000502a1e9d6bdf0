/*
 * Row-tap handler that forwards the tapped view and the holder's current adapter position to
 * onItemClick.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseViewHolder holder;

    ItemClickListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time and can be NO_POSITION if the item has just been
        // removed or the layout is pending.
        holder.onItemClick(v, holder.getAdapterPosition());
    }
}
