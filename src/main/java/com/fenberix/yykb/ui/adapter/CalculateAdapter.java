/*
 * Shows a RecyclerView list that mixes CalculateDetail rows with plain text rows. getItemViewType
 * maps each entry to type 0 for a CalculateDetail and 1 for anything else. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it by checking which holder class it
 * received. Every entry that is not a CalculateDetail must be a TextItem, because type-1 rows are
 * cast to TextItem when bound. setItems replaces the contents and addItem inserts further entries,
 * and each is followed by a full refresh.
 */
package com.fenberix.yykb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.goods.CalculateDetail;
import com.fenberix.yykb.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CalculateAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Holds CalculateDetail and TextItem objects together, which is why the list is typed as
     * Object.
     */
    private List<Object> items;

    public CalculateAdapter(Context context) {
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears every entry, including ones added through addItem, so those must be added again after
     * this call.
     */
    public void setItems(List<CalculateDetail> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Uses List.add index rules: 0 puts the entry first, getItemCount() appends, and any index
     * outside 0..size throws IndexOutOfBoundsException.
     */
    public void addItem(Object item, int location) {
        items.add(location, item);
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new CalculateItemHolder(inflater.inflate(R.layout.activity_calculate_item_01_layout,
                        parent, false));
                break;

            case 1:
                holder = new CalculateDescHolder(inflater.inflate(R.layout.activity_calculate_item_02_layout,
                        parent, false));
                break;

            default:
                // Reached only for a view type other than 0 or 1, which getItemViewType never
                // returns.
                throw new IllegalStateException("Not support view type!");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CalculateItemHolder) {
            CalculateItemHolder h = (CalculateItemHolder) holder;
            CalculateDetail detail = (CalculateDetail) getItem(position);
            h.nameView.setText(detail.getNickName());
            h.dateView.setText(TimeFormatUtils.formatDateTimeShared(detail.getCalculateTime()));
            h.dataView.setText(TimeFormatUtils.formatTimeCompact(detail.getCalculateTime()));

        } else if (holder instanceof CalculateDescHolder) {
            CalculateDescHolder h = (CalculateDescHolder) holder;
            TextItem item = (TextItem) getItem(position);
            // The last row is left-aligned and every other row is centred, so with 5 entries only
            // position 4 gets LEFT | CENTER_VERTICAL. Both branches set gravity because a recycled
            // view keeps whatever value it had before.
            if (position == getItemCount() - 1) {
                h.descView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                h.descView.setGravity(Gravity.CENTER);
            }
            h.descView.setText(item.getText());
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        return item instanceof CalculateDetail ? 0 : 1;
    }

    public Object getItem(int position) {
        // Returns null on an empty list; on a non-empty list an out-of-range position throws
        // IndexOutOfBoundsException.
        return items.isEmpty() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
