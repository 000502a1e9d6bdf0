package com.fenberix.yykb.ui.user;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 单击抬起即识别为点击的手势监听
 */
class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ItemClickTouchListener owner;

    TapGestureListener(ItemClickTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // True makes the detector's onTouchEvent return true for the up event of a tap.
        return true;
    }
}
