/*
 * Adapts a list of UserDelivery entries for a RecyclerView. Position 0 always has view type 0, the
 * add-address row, and every other position has type 1, an address row. onCreateViewHolder
 * inflates the layout matching the type, and onBindViewHolder fills only DeliveryItemViewHolder
 * rows.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.user.UserDelivery;

import java.util.List;

/**
 * 地址列表
 */
public class DeliveryAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    private List<UserDelivery> deliveries;

    public DeliveryAddressAdapter(Context context, List<UserDelivery> deliveries) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.deliveries = deliveries;
    }

    /**
     * A viewType other than 0 or 1 would return null, but getItemViewType only ever yields those
     * two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new DeliveryAddViewHolder(inflater.inflate(R.layout.activity_delivery_addr_add_layout, parent, false));
                break;
            case 1:
                holder = new DeliveryItemViewHolder(inflater.inflate(R.layout.activity_delivery_addr_item_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeliveryItemViewHolder) {
            // Binds deliveries.get(position) using the adapter position itself, so row 3 shows
            // list index 3; the entry at index 0 sits under the add row and is never bound.
            UserDelivery delivery = deliveries.get(position);
            DeliveryItemViewHolder itemHolder = (DeliveryItemViewHolder)holder;
            itemHolder.nameText.setText(delivery.getName());
            itemHolder.phoneText.setText(delivery.getTel());
            // Address and detail address are joined without a separator; for example, "A" and "B"
            // become "AB".
            itemHolder.contentText.setText(String.format("%s%s", delivery.getAddress(), delivery.getDetailAddress()));
            // Only isDefault equal to 1 shows the marker. Any other value hides it, which also
            // clears a marker left on a recycled holder.
            if (delivery.getIsDefault() == 1) {
                itemHolder.defaultIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.defaultIcon.setVisibility(View.GONE);
            }
            // The adapter position is the format argument of the label string, so the row at
            // position 1 gets 1.
            itemHolder.labelText.setText(context.getString(R.string.delivery_addr_item_label, position));
        }
    }

    /**
     * The count equals the list size, and the add row takes up one of those positions.
     */
    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


}
