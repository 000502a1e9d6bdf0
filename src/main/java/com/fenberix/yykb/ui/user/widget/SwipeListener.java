package com.fenberix.yykb.ui.user.widget;

/**
 * Told when a SwipeLayout starts to open or close and when it has opened or closed.
 */
public interface SwipeListener {

    void onOpen(SwipeLayout layout);

    void onClose(SwipeLayout layout);

    void onStartOpen(SwipeLayout layout);

    void onStartClose(SwipeLayout layout);
}
