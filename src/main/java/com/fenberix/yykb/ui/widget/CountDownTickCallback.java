package com.fenberix.yykb.ui.widget;

/**
 * Gets the sub-second digit of every tick: 9 down to 0 once a second at an interval of 100 ms.
 */
public interface CountDownTickCallback {

    void onTick(long value);
}
