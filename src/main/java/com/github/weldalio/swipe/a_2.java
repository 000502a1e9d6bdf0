package com.github.weldalio.swipe;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of swipeable rows in which at most one row stays open. a(holder, position) binds a row's
 * SwipeLayout closed; a(layout) closes every bound row but that one (null closes all).
 */
public abstract class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SwipeLayout> layouts = new ArrayList<>();

    public void a(v holder, int position) {
        SwipeLayout layout = holder.a;
        layout.owner = this;
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
        layout.close();
    }

    public void a(SwipeLayout except) {
        for (SwipeLayout layout : layouts) {
            if (layout != except) {
                layout.close();
            }
        }
    }
}
