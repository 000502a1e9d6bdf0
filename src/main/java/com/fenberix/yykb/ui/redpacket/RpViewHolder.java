/*
 * Holds a red-packet row's child views, looked up once when the holder is created so that each
 * bind reuses them.
 */
package com.fenberix.yykb.ui.redpacket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

class RpViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    TextView nameView;
    TextView timeView;
    TextView descView;
    ImageView statusView;
    ImageView backgroundView;

    public RpViewHolder(View itemView) {
        super(itemView);
        // rootView is the child with id rp_item_root, not itemView; RpAdapter attaches the tag and
        // the click listener to it.
        rootView = itemView.findViewById(R.id.rp_item_root);
        nameView = (TextView) itemView.findViewById(R.id.rp_item_name);
        timeView = (TextView) itemView.findViewById(R.id.rp_item_time);
        descView = (TextView) itemView.findViewById(R.id.rp_item_desc);
        statusView = (ImageView) itemView.findViewById(R.id.rp_item_status_iv);
        backgroundView = (ImageView) itemView.findViewById(R.id.rp_item_rp_bg);
    }
}
