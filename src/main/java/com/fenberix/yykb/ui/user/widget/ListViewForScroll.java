/*
 * ListView meant to sit inside a scrolling parent. It measures tall enough to show all its rows,
 * and it swallows move events so it never scrolls by itself.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewForScroll extends ListView {

    public ListViewForScroll(Context context) {
        super(context);
    }

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScroll(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2,右移2位
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec stores the size in 30 bits, so MAX_VALUE shifted right by two is the largest
        // size that fits; passing it with AT_MOST lets ListView report the full height of all its
        // rows.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * MOVE事件直接消费，列表自身不滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Down events, and up and cancel through default, still reach ListView, so item
                // presses and clicks keep working.
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_MOVE: {
                return true;
            }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
