/*
 * Turns tab selection into paging: selecting a tab moves the ViewPager to the page with the same
 * index.
 */
package com.fenberix.yykb.ui.user.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Shows the pager page of the tab the user selects.
 */
class PagerTabSelectedListener implements TabLayout.OnTabSelectedListener {

    private final ViewPager viewPager;

    PagerTabSelectedListener(TabLayout tabLayout, ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position and page index must match one to one; reselecting or leaving a tab changes
        // nothing.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
