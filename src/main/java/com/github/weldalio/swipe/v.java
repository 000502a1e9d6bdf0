package com.github.weldalio.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of an a_2 list; a is the row's SwipeLayout, which the subclass looks up.
 */
public class v extends RecyclerView.ViewHolder {
    public SwipeLayout a;

    public v(View itemView) {
        super(itemView);
    }
}
