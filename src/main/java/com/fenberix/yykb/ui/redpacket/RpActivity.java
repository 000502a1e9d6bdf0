/*
 * Hosts the red-packet tabs: a fixed-mode TabLayout bound to a ViewPager, whose RpPagerAdapter
 * supplies the tab fragments and titles.
 */
package com.fenberix.yykb.ui.redpacket;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;

/**
 * 红包中心
 */
public class RpActivity extends ToolbarActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rp_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The first color is for unselected tabs and the second for the selected one.
        tabLayout.setTabTextColors(getResources().getColor(R.color.rp_tab_normal),
                getResources().getColor(R.color.gold_history_end_lucky_number_txt));

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        RpPagerAdapter pagerAdapter = new RpPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it runs after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // With the adapter's two tabs, a limit of 2 keeps both pages' fragments alive while
        // switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

    }

}
