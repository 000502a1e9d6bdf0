/*
 * Looks up the label, name, phone, default-marker and address views of one address row once, when
 * the holder is created. DeliveryAddressAdapter can then set them on every bind without searching
 * the view tree again.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

class DeliveryItemViewHolder extends RecyclerView.ViewHolder {

    TextView labelText;

    TextView nameText;

    TextView phoneText;

    ImageView defaultIcon;

    TextView contentText;

    public DeliveryItemViewHolder(View view) {
        super(view);
        labelText = (TextView)view.findViewById(R.id.addr_label_tv);
        nameText = (TextView)view.findViewById(R.id.addr_name_tv);
        phoneText = (TextView)view.findViewById(R.id.addr_phone_tv);
        defaultIcon = (ImageView)view.findViewById(R.id.addr_default_iv);
        contentText = (TextView)view.findViewById(R.id.addr_content_tv);
    }
}
