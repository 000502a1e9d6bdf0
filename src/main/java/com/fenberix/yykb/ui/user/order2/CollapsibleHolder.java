/*
 * Row holder carrying an expanded flag that subclasses set in their constructors and callers read
 * through isExpanded.
 */
package com.fenberix.yykb.ui.user.order2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CollapsibleHolder extends RecyclerView.ViewHolder {
    /**
     * Starts as true unless a subclass constructor changes it.
     */
    protected boolean expanded = true;

    public CollapsibleHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

}
