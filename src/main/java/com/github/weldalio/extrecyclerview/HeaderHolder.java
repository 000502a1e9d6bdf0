package com.github.weldalio.extrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds one header view of a HeaderViewAdapter.
 */
class HeaderHolder extends RecyclerView.ViewHolder {
    HeaderHolder(View itemView) {
        super(itemView);
    }
}
