/*
 * LinearLayout used as the front panel of a SwipeLayout. While the swipe layout's status is
 * anything other than Close, it takes every touch away from its children and closes the swipe
 * layout when the finger lifts; when closed, touches are dispatched as usual. setSwipeLayout must
 * be called before the first touch event, because both overrides dereference the field.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class FrontLayout extends LinearLayout {

    private SwipeLayout swipeLayout;

    public FrontLayout(Context context) {
        super(context);
    }

    public FrontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrontLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwipeLayout(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from the children, so taps on them cannot fire
        // while the panel is open.
        return swipeLayout.getCurrentStatus() == SwipeStatus.Close ? super.onInterceptTouchEvent(ev) : true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While not closed, touches are consumed here and a release closes the swipe layout
        boolean handled = true;
        if (swipeLayout.getCurrentStatus() == SwipeStatus.Close) {
            handled = super.onTouchEvent(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            swipeLayout.close();
        }
        return handled;
    }
}
