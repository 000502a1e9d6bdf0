/*
 * Gesture callbacks for RecyclerItemClickListener's detector, in which only a single tap's up
 * event returns true.
 */
package com.fenberix.yykb.ui.decor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemClickListener owner;

    SingleTapListener(RecyclerItemClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
