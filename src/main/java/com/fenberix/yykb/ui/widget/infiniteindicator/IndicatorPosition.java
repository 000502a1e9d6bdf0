package com.fenberix.yykb.ui.widget.infiniteindicator;

import android.view.Gravity;

/**
 * Where the page dots of an InfiniteIndicatorLayout sit.
 */
public enum IndicatorPosition {
    Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    final int gravity;

    IndicatorPosition(int gravity) {
        this.gravity = gravity;
    }
}
