package com.fenberix.yykb.ui.widget;

/**
 * Called by CountDownHelper on every tick; the listener reads the remaining time itself.
 */
public interface CountDownListener {

    void onTick();
}
