/*
 * Callback for MarqueeTextView, called at the end of each scrolling loop and when a frame runs
 * while paused.
 */
package com.fenberix.yykb.ui.widget;

public interface MarqueeCallback {
    void onLoopFinished();
}
