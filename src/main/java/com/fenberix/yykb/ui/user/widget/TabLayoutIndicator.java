/*
 * TabLayout with one entry point that ties it to a ViewPager. setupWithViewPager links the tabs to
 * the pager, and then a PagerTabSelectedListener, given this layout and the pager, is installed as
 * the tab-selection listener.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class TabLayoutIndicator extends TabLayout {

    public TabLayoutIndicator(Context context) {
        this(context, null);
    }

    public TabLayoutIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {

        //设置与ViewPager联动
        setupWithViewPager(viewPager);
        //点击监听
        setOnTabSelectedListener(new PagerTabSelectedListener(this, viewPager));
    }
}
