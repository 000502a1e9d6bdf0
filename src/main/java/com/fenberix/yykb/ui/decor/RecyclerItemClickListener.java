/*
 * Turns single taps on RecyclerView children into item-position callbacks without taking the touch
 * stream away from the children.
 */
package com.fenberix.yykb.ui.decor;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps on RecyclerView items to an {@link OnItemClickListener}.
 *
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private OnItemClickListener listener;
    private GestureDetectorCompat gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetectorCompat(context, new SingleTapListener(this));

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a child lies under the touch. It returns true on a tap's
        // up event, because SingleTapListener answers onSingleTapUp with true.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // This may be RecyclerView.NO_POSITION when the view has no adapter position.
            int position = rv.getChildAdapterPosition(childView);
            listener.onItemClick(position);
            // Returning false leaves the event with the child instead of intercepting it.
            return false;
        }
        return super.onInterceptTouchEvent(rv, e);
    }
}
