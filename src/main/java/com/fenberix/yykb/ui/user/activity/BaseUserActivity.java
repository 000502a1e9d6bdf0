/*
 * Builds a tabbed pager screen whose tab titles and page classes are supplied by subclasses.
 * onCreate finds the pager and the tab indicator in the shared layout. It then gives the pager a
 * TabFragmentPagerAdapter and links the indicator to that pager. The adapter and both views sit in
 * fields that getCurrentFragment reads and onDestroy clears.
 */
package com.fenberix.yykb.ui.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.adapter.TabFragmentPagerAdapter;
import com.fenberix.yykb.ui.user.widget.TabLayoutIndicator;
import com.fenberix.yykb.ui.widget.NoScrollViewPager;
import com.fenberix.yykb.utils.AppResources;

public abstract class BaseUserActivity extends ToolbarActivity {

    protected TabLayoutIndicator tabIndicator;
    protected NoScrollViewPager viewPager;

    protected TabFragmentPagerAdapter pagerAdapter;

    /**
     * The views are looked up before the adapter is built because setupPager uses both viewPager
     * and tabIndicator.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupPager();
    }

    private void initViews() {
        viewPager = (NoScrollViewPager)findViewById(R.id.widget_user_viewpager);
        viewPager.setNoScroll(true);
        tabIndicator = (TabLayoutIndicator)findViewById(R.id.widget_user_pagertabs);
        hookInit();
    }

    private void setupPager() {
        // The title strings are loaded from the resource id the subclass returns and handed to the
        // adapter together with the subclass's page classes.
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                AppResources.getStringArray2(getTabTitlesResId()), getPageClasses());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
    }

    /**
     * 标签标题数组的资源 ID
     */
    protected abstract int getTabTitlesResId();

    protected abstract Class[] getPageClasses();

    /**
     * Every subclass gets this layout, so it must contain widget_user_viewpager and
     * widget_user_pagertabs, or initViews finds null views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_order_common;
    }

    private void hookInit() {

    }

    /**
     * Returns null before setupPager has run and after onDestroy has cleared the adapter.
     */
    public Fragment getCurrentFragment() {
        return pagerAdapter == null? null : pagerAdapter.getCurrentFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pagerAdapter = null;
        viewPager = null;
        tabIndicator = null;
    }
}
