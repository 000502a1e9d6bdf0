/*
 * Tracks which swipe layouts are open so that starting to open one first closes every tracked
 * layout. A layout is added when it starts or finishes opening and removed only when it finishes
 * closing.
 */
package com.fenberix.yykb.ui.user.order;

import com.fenberix.yykb.ui.user.widget.SwipeLayout;
import com.fenberix.yykb.ui.user.widget.SwipeListener;

import java.util.HashSet;

public class SwipeManager implements SwipeListener {

    HashSet<SwipeLayout> openLayouts = new HashSet<>();

    @Override
    public void onOpen(SwipeLayout layout) {
        openLayouts.add(layout);
    }

    @Override
    public void onClose(SwipeLayout layout) {
        openLayouts.remove(layout);
    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
        closeOpenedLayouts();
        openLayouts.add(layout);
    }

    /**
     * Closes every tracked layout and then empties the set in one step.
     */
    public void closeOpenedLayouts() {
        if (openLayouts.size() == 0) {
            return;
        }
        for (SwipeLayout layout : openLayouts) {
            layout.close(true, false);
        }
        openLayouts.clear();
    }

}
