package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bigkoo.convenientbanner.a.a_2;
import com.bigkoo.convenientbanner.c.b;

/**
 * The banner's pager over an a_2 adapter. When looping, the adapter repeats its pages and the pager
 * keeps to the middle of the repeats: getFristItem() and getLastItem() are the middle positions of
 * the first and last page. A tap that does not move the pages reports the data position.
 */
public class CBLoopViewPager extends ViewPager {
    private boolean canLoop = true;
    private b clickListener;
    private float downX;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    private int realCount() {
        return getAdapter() == null ? 0 : ((a_2<?>) getAdapter()).a();
    }

    public int getFristItem() {
        return canLoop ? realCount() * 150 : 0;
    }

    public int getLastItem() {
        return canLoop ? getFristItem() + realCount() - 1 : realCount() - 1;
    }

    /**
     * Tells the adapter as well and moves to the first page.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (getAdapter() != null) {
            ((a_2<?>) getAdapter()).a(canLoop);
            getAdapter().notifyDataSetChanged();
            setCurrentItem(getFristItem(), false);
        }
    }

    public void setOnItemClickListener(b listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && getAdapter() != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                clickListener.a(((a_2<?>) getAdapter()).a(getCurrentItem()));
            }
        }
        return super.onTouchEvent(event);
    }
}
