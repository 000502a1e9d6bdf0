/*
 * Caches the single TextView that a CalculateAdapter text row writes its TextItem into, looked up
 * once when the holder is created.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class CalculateDescHolder extends RecyclerView.ViewHolder {
    TextView descView;

    public CalculateDescHolder(View view) {
        super(view);

        descView = (TextView) view.findViewById(R.id.calculate_item_desc_tv);
    }
}
