package com.fenberix.yykb.ui.widget;

/**
 * Told when a CountDownHelper starts and on every tick, with the helper so that it can cancel it.
 */
public interface CountDownStateListener {

    void onStart();

    void onToggle(CountDownHelper helper);
}
