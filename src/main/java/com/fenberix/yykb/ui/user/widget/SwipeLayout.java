/*
 * Lets a row's front view be dragged left by up to the width of the back view, revealing it, and
 * settles it fully open or fully closed on release. A ViewDragHelper drives the drag. DragCallback
 * captures only the front view, clamps its left edge between minus the range and zero, and on each
 * move calls updateStatus. updateStatus turns the front view's left edge into Close, Open or
 * Swiping and tells the SwipeListener. Touches reach the helper only while swipe is enabled, and
 * computeScroll keeps the settle animation going frame by frame.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose front view (the second child) slides left to uncover the back view (the first
 * child, laid at the right edge). A FrontLayout front view is told about this layout.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private View backView;
    private View frontView;
    /**
     * Read by onLayout so a relayout puts the front view back where it stood.
     */
    private SwipeStatus status = SwipeStatus.Close;
    private SwipeListener swipeListener;
    private boolean swipeEnabled = true;
    /**
     * Cleared by a close with notify false so that close is not reported; updateStatus sets it
     * back once the view settles.
     */
    private boolean notifyChanges = true;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = getChildAt(0);
        // Child order is fixed: the back view must be declared first and the front view second.
        frontView = getChildAt(1);
        if (frontView instanceof FrontLayout) {
            ((FrontLayout) frontView).setSwipeLayout(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int offset = status == SwipeStatus.Open ? -getRange() : 0;
        // FrameLayout places the front view at its layout position, so it is moved back; with a
        // range of 200 and status Open, a front view at 0 is shifted by -200.
        frontView.offsetLeftAndRight(offset - frontView.getLeft());
        // Pins the back view to the right edge: a width of 1080 and a range of 200 give 880 to
        // 1080.
        backView.layout(getWidth() - getRange(), 0, getWidth(), backView.getMeasuredHeight());
    }

    int getRange() {
        // The back view's measured width is how far the front view can travel.
        return backView.getMeasuredWidth();
    }

    public SwipeStatus getCurrentStatus() {
        return status;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void close() {
        close(true, true);
    }

    /**
     * Slides (or jumps) the front view back; notify false leaves the listener untold of it.
     */
    public void close(boolean smooth, boolean notify) {
        notifyChanges = notify;
        // smoothSlideViewTo returns false when no move is needed, so the jump branch also runs
        // when the view is already closed and still refreshes the status.
        if (smooth && dragHelper.smoothSlideViewTo(frontView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            frontView.offsetLeftAndRight(-frontView.getLeft());
            updateStatus();
        }
    }

    void open() {
        // When already open nothing moves and the status is not recomputed.
        if (dragHelper.smoothSlideViewTo(frontView, -getRange(), 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Works out the status from where the front view stands and tells the listener of changes.
     */
    void updateStatus() {
        int left = frontView.getLeft();
        SwipeStatus last = status;
        // With a range of 200, left 0 is Close, -200 is Open and any value between is Swiping.
        status = left == 0 ? SwipeStatus.Close : left == -getRange() ? SwipeStatus.Open : SwipeStatus.Swiping;
        // tell is worked out before the flag is reset, so the final step of a silent close stays
        // silent too.
        boolean tell = notifyChanges && swipeListener != null && last != status;
        if (status != SwipeStatus.Swiping) {
            notifyChanges = true;
        }
        if (!tell) {
            return;
        }
        if (status == SwipeStatus.Open) {
            swipeListener.onOpen(this);
        } else if (status == SwipeStatus.Close) {
            swipeListener.onClose(this);
        } else if (last == SwipeStatus.Close) {
            swipeListener.onStartOpen(this);
        } else {
            swipeListener.onStartClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one step and asks for another frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private static class DragCallback extends ViewDragHelper.Callback {
        private final SwipeLayout layout;

        DragCallback(SwipeLayout layout) {
            this.layout = layout;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == layout.frontView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper take horizontal drags that start over clickable
            // children.
            return layout.getRange();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With a range of 200, left -250 becomes -200 and left 30 becomes 0, so the front view
            // never moves right of its resting place.
            return Math.max(-layout.getRange(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            layout.updateStatus();
            ViewCompat.postInvalidateOnAnimation(layout);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens, and any rightward velocity closes. With no velocity the
            // halfway point decides: a range of 200 opens at left -120 and closes at -80.
            if (xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -layout.getRange() / 2)) {
                layout.open();
            } else {
                layout.close();
            }
        }
    }
}
