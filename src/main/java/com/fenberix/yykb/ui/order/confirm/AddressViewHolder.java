/*
 * Holds the address row's root view, which takes the click listener, and its text view; both are
 * looked up once when the holder is created.
 */
package com.fenberix.yykb.ui.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class AddressViewHolder extends RecyclerView.ViewHolder {
    View addressRoot;
    TextView addressText;

    public AddressViewHolder(View itemView) {
        super(itemView);
        addressRoot = itemView.findViewById(R.id.item_addr_root);
        addressText = (TextView) itemView.findViewById(R.id.item_addr_tv);
    }
}
