/*
 * Holds a LaunchActivity reference; MarkerInterface asks nothing of it, since the class implements
 * no methods.
 */
package com.fenberix.yykb.ui;

import com.fenberix.yykb.utils.MarkerInterface;

class LaunchInitCallback implements MarkerInterface {
    final LaunchActivity activity;

    LaunchInitCallback(LaunchActivity p1) {
        super();
        this.activity = p1;
    }
}
