/*
 * Caches the three TextViews of a CalculateAdapter detail row, looked up once per inflated view.
 * onBindViewHolder can then fill the nickname and the two formatted forms of the calculate time
 * without repeated findViewById calls.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class CalculateItemHolder extends RecyclerView.ViewHolder {
    TextView dateView;
    TextView dataView;
    TextView nameView;

    public CalculateItemHolder(View view) {
        super(view);

        dateView = (TextView) view.findViewById(R.id.calculate_item_date_tv);
        dataView = (TextView) view.findViewById(R.id.calculate_item_data_tv);
        nameView = (TextView) view.findViewById(R.id.calculate_item_name_tv);
    }
}
