package com.github.weldalio.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row whose content slides left under a horizontal drag to pull out the drag view at its right
 * edge. Let go past half the drag view's width, the row opens and its list closes the others;
 * else it closes.
 */
public class SwipeLayout extends FrameLayout {
    private View dragView;
    private boolean swipeEnabled = true;
    private int offset;
    private float downX;
    private float lastX;
    private boolean dragging;
    a_2 owner;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * child is a direct child of this layout; m.Right is the one edge.
     */
    public void a(m edge, View child) {
        dragView = child;
        requestLayout();
    }

    /**
     * q.PullOut is the one mode.
     */
    public void setShowMode(q mode) {
        requestLayout();
    }

    void close() {
        moveTo(0);
    }

    private void moveTo(int x) {
        int target = dragView == null ? 0 : Math.max(-dragView.getWidth(), Math.min(0, x));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(target - offset);
        }
        offset = target;
    }

    /**
     * The drag view goes to the right edge; every child then moves by the current offset.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragView != null) {
            dragView.offsetLeftAndRight(getWidth() - dragView.getLeft());
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragView == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || dragView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(offset + (int) (event.getX() - lastX));
                lastX = event.getX();
                break;
            default:
                dragging = false;
                if (offset < -dragView.getWidth() / 2) {
                    moveTo(-dragView.getWidth());
                    if (owner != null) {
                        owner.a(this);
                    }
                } else {
                    close();
                }
                break;
        }
        return true;
    }
}
