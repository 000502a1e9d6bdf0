/*
 * Vertical container of three children found by id (top, middle and scrollable) whose own scroll Y
 * moves between 0 and the top child's height, so dragging up slides the top child away and leaves
 * the middle and scrollable children filling the view. For each move, touch interception decides
 * whether this layout drags or the inner scrollable child keeps the gesture, using isInnerAtTop.
 * Drags and flings all end in scrollTo, which clamps the range and sets expanded. onFinishInflate
 * must find all three ids, and onSizeChanged must set topHeight, before scrolling can move
 * anything.
 */
package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.fenberix.yykb.R;

public class CollapsibleScrollLayout extends FrameLayout {

    /**
     * Upper bound of the scroll range, taken from the top child's measured height in
     * onSizeChanged; while it is 0, every scrollTo clamps to 0.
     */
    private int topHeight;

    protected View topView, middleView;

    protected ViewGroup scrollableView;

    private OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Set once a move passes the touch slop and cleared on up or cancel; onTouchEvent reads it, so
     * a drag begun during interception scrolls at once.
     */
    private boolean dragging;
    private int touchSlop;

    /**
     * Y of the previous handled event in this view's coordinates; each move scrolls by the
     * difference from it.
     */
    private float lastTouchY;

    /**
     * True exactly when scroll Y equals topHeight, meaning the top child is fully scrolled away;
     * recomputed at the end of every scrollTo.
     */
    private boolean expanded = false;

    /**
     * One rectangle shared by all instances and refilled by each isTopVisible call.
     */
    private static final Rect VISIBLE_RECT = new Rect();

    public CollapsibleScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scroller = new OverScroller(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
    }

    public ViewGroup getInnerScrollView() {
        return scrollableView;
    }

    /**
     * Returns true only when not expanded and getLocalVisibleRect reports the top child's whole
     * height as visible.
     */
    public boolean isTopVisible() {
        boolean state = false;
        if (!expanded) {
            topView.getLocalVisibleRect(VISIBLE_RECT);
            state = VISIBLE_RECT.height() == topHeight;
        }
        return state;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null for an id missing from the layout, and the later measure,
        // layout and size callbacks dereference these fields.
        topView = findViewById(R.id.custom_top);
        middleView = findViewById(R.id.custom_middle);
        scrollableView = (ViewGroup) findViewById(R.id.custom_scrollable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes the scrollable child to fill the space below the middle child once the top child
        // is gone, e.g. a 1000px layout with a 100px middle gives 900. super.onMeasure has already
        // measured the children, so the new height is used on a later measure pass.
        scrollableView.getLayoutParams().height = getMeasuredHeight() - middleView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a negative top together with expanded selects the layout that shifts the middle
        // child down by |top|; every other case stacks the three children plainly.
        if (top < 0 && expanded) layoutExpanded(left, top, right, bottom);
        else layoutCollapsed(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The top height is read here, after measuring, so the scroll range follows size changes.
        topHeight = topView.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;

        int action = event.getAction();
        float curTouchY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records the down position so that later moves measure their distance from it.
                lastTouchY = curTouchY;
                intercept = super.onInterceptTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                float diff = curTouchY - lastTouchY;
                // Moves within the touch slop leave the decision open.
                if (Math.abs(diff) < touchSlop) {
                    intercept = super.onInterceptTouchEvent(event);
                    break;
                }

                dragging = true;
                // while expanded, leave the gesture to the inner view unless it is at its top and pulled down
                if (expanded && (!isInnerAtTop() || !(diff > 0))) {
                    // Asks ancestors not to take this gesture while this layout also declines it,
                    // so the scrollable child keeps receiving the moves.
                    requestDisallowInterceptTouchEvent(true);
                    intercept = super.onInterceptTouchEvent(event);
                    break;
                }

                // When collapsed, or expanded with the inner child at its top and the finger
                // moving down, this layout takes the gesture and starts tracking velocity from
                // this move.
                requestDisallowInterceptTouchEvent(false);
                obtainVelocityTracker();
                velocityTracker.addMovement(event);
                lastTouchY = curTouchY;
                intercept = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                intercept = super.onInterceptTouchEvent(event);
                break;

            default:
                intercept = super.onInterceptTouchEvent(event);
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean processed = false;
        // Every event, the down included, feeds the tracker, which is created lazily and released
        // on up or cancel.
        obtainVelocityTracker();

        velocityTracker.addMovement(event);
        int action = event.getAction();
        float downY = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch down stops a running fling so the content stays under the finger.
                if (!scroller.isFinished()) scroller.abortAnimation();
                lastTouchY = downY;
                super.onTouchEvent(event);
                processed = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // diff is the finger movement since the last event, and scrollBy(0, -diff) moves
                // content with the finger: Y going from 500 to 480 gives diff -20 and scrollBy(0,
                // 20), hiding 20 more pixels of the top child, subject to the clamp in scrollTo.
                float diff = downY - lastTouchY;
                if (!dragging && Math.abs(diff) > touchSlop) {
                    dragging = true;
                }
                lastTouchY = downY;
                if (dragging) {
                    processed = true;
                    scrollBy(0, (int) (-diff));
                } else {
                    processed = super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                dragging = false;
                // Velocity is in pixels per second (units of 1000 ms) and capped at the system
                // maximum; only speeds above the system minimum start a fling.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // Negated because upward finger motion gives a negative velocity but must
                    // increase scroll Y.
                    fling(-velocityY);
                }
                recycleVelocityTracker();
                processed = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                if (!scroller.isFinished()) scroller.abortAnimation();
                processed = super.onTouchEvent(event);
                break;

            default:
                processed = super.onTouchEvent(event);
                break;
        }
        return processed;
    }

    private void fling(int velocityY) {
        // The fling is bounded to scroll Y in [0, topHeight]; invalidate leads to computeScroll,
        // which steps the scroller frame by frame.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topHeight);
        invalidate();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to [0, topHeight]: with topHeight 300, y 350 scrolls to 300 and sets expanded.
        // All scrolling, scrollBy and flings included, passes through here.
        if (y < 0) {
            y = 0;
        }
        if (y > topHeight) {
            y = topHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // Recomputed even when the position did not change.
        expanded = getScrollY() == topHeight;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its current Y is applied and another frame is requested; once
        // it finishes, nothing more is redrawn.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Tells whether the scrollable child shows the start of its content at its top edge; only
     * ScrollView, ListView and RecyclerView are handled, and any other type throws.
     */
    private boolean isInnerAtTop() {
        boolean atTop;
        if (scrollableView instanceof ScrollView) {
            atTop = scrollableView.getScrollY() == 0;
        } else if (scrollableView instanceof ListView) {
            ListView lv = (ListView) scrollableView;
            if (lv.getFirstVisiblePosition() != 0) atTop = false;
            else {
                View v = lv.getChildAt(0);
                // A ListView at position 0 that has no child view counts as not at top.
                if (v == null || v.getTop() != 0) atTop = false;
                else atTop = true;
            }
        } else if (scrollableView instanceof RecyclerView) {
            if (scrollableView.getChildCount() > 0) {
                View v = scrollableView.getChildAt(0);
                if (v == null) atTop = false;
                else {
                    if (((RecyclerView) scrollableView).getChildAdapterPosition(v) != 0 || v.getTop() != 0) atTop = false;
                    else atTop = true;
                }
            } else {
                // An empty RecyclerView counts as at top, so a downward pull while expanded goes
                // to this layout.
                atTop = true;
            }
        } else throw new UnsupportedOperationException("未处理的滑动组件类型，在这里添加相应逻辑");
        return atTop;
    }

    /**
     * Returns the tracker to the system pool and nulls the field, so obtainVelocityTracker creates
     * a new one for the next gesture.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Same stacking as layoutCollapsed, except that the middle child is placed |top| lower; the y
     * cursor advances from the unshifted position, so the scrollable child does not move with it.
     */
    private void layoutExpanded(int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int width = right - left;
        LayoutParams lp;
        int childLeft, childTop;
        int childWidth, childHeight;
        if (topView.getVisibility() != GONE) {
            childWidth = topView.getMeasuredWidth();
            childHeight = topView.getMeasuredHeight();
            lp = (LayoutParams) topView.getLayoutParams();
            childLeft = paddingLeft + lp.leftMargin;
            childTop = paddingTop + lp.topMargin;
            layoutChild(topView, childLeft, childTop, childWidth, childHeight);
            // paddingTop serves as a running y cursor: each visible child starts below the
            // previous one's bottom margin, and GONE children take no space.
            paddingTop = childTop + childHeight + lp.bottomMargin;
        }
        if (middleView.getVisibility() != GONE) {
            childWidth = middleView.getMeasuredWidth();
            childHeight = middleView.getMeasuredHeight();
            lp = (LayoutParams) middleView.getLayoutParams();
            childLeft = paddingLeft + lp.leftMargin;
            childTop = paddingTop + lp.topMargin;
            layoutChild(middleView, childLeft, childTop + Math.abs(top), childWidth, childHeight);
            paddingTop = childTop + childHeight + lp.bottomMargin;
        }

        if (scrollableView.getVisibility() != GONE) {
            childWidth = this.scrollableView.getMeasuredWidth();
            childHeight = this.scrollableView.getMeasuredHeight();
            lp = (LayoutParams) this.scrollableView.getLayoutParams();
            childLeft = paddingLeft + lp.leftMargin;
            childTop = paddingTop + lp.topMargin;
            layoutChild(this.scrollableView, childLeft, childTop, childWidth, childHeight);
            paddingTop = childTop + childHeight + lp.bottomMargin;
        }
    }

    /**
     * Places the top, middle and scrollable children one below another inside the padding, each at
     * its measured size plus its left and top margins.
     */
    private void layoutCollapsed(int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int width = right - left;
        LayoutParams lp;
        int childLeft, childTop;
        int childWidth, childHeight;
        if (topView.getVisibility() != GONE) {
            childWidth = topView.getMeasuredWidth();
            childHeight = topView.getMeasuredHeight();
            lp = (LayoutParams) topView.getLayoutParams();
            childLeft = paddingLeft + lp.leftMargin;
            childTop = paddingTop + lp.topMargin;
            layoutChild(topView, childLeft, childTop, childWidth, childHeight);
            paddingTop = childTop + childHeight + lp.bottomMargin;
        }
        if (middleView.getVisibility() != GONE) {
            childWidth = middleView.getMeasuredWidth();
            childHeight = middleView.getMeasuredHeight();
            lp = (LayoutParams) middleView.getLayoutParams();
            childLeft = paddingLeft + lp.leftMargin;
            childTop = paddingTop + lp.topMargin;
            layoutChild(middleView, childLeft, childTop, childWidth, childHeight);
            paddingTop = childTop + childHeight + lp.bottomMargin;
        }

        if (this.scrollableView.getVisibility() != GONE) {
            childWidth = this.scrollableView.getMeasuredWidth();
            childHeight = this.scrollableView.getMeasuredHeight();
            lp = (LayoutParams) this.scrollableView.getLayoutParams();
            childLeft = paddingLeft + lp.leftMargin;
            childTop = paddingTop + lp.topMargin;
            layoutChild(this.scrollableView, childLeft, childTop, childWidth, childHeight);
            paddingTop = childTop + childHeight + lp.bottomMargin;
        }
    }

    /**
     * Places the child at (left, top) with exactly the given width and height.
     */
    private void layoutChild(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }
}
