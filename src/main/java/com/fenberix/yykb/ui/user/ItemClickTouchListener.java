/*
 * Detects taps on RecyclerView items and reports the adapter position to an ItemClickCallback.
 * Touch events go to a gesture detector whose listener only accepts a single tap-up, so a plain
 * tap counts as a click and scrolls or flings do not.
 */
package com.fenberix.yykb.ui.user;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenberix.yykb.ui.user.order2.CollapsibleHolder;

/**
 * 列表项点击事件处理器
 */
public class ItemClickTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private ItemClickCallback listener;
    private GestureDetectorCompat gestureDetector;

    public ItemClickTouchListener(Context context, ItemClickCallback listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetectorCompat(context, new TapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // Short-circuit order matters: the detector only sees events that land on a child while a
        // callback is set.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int adapterPosition = rv.getChildAdapterPosition(childView);
            CollapsibleHolder holder = (CollapsibleHolder) rv.findViewHolderForAdapterPosition(adapterPosition);

            // 只有该项的 holder 满足条件时才回调点击
            if (holder.isExpanded()) {
                listener.onItemClick(adapterPosition);
                // Returning false leaves the gesture with the children, so their own views still
                // get the touch.
                return false;
            }
        }
        return super.onInterceptTouchEvent(rv, e);
    }
}
