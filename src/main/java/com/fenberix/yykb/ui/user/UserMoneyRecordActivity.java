/*
 * Shows two tabs, recharge and consume, over a ViewPager whose pages come from
 * UserMoneyPagerAdapter. The titles list is filled with both tab strings before onRedPacketClick
 * builds the adapter with this activity. setupWithViewPager then links the tabs to the pager.
 */
package com.fenberix.yykb.ui.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游币交易记录
 */
public class UserMoneyRecordActivity extends ToolbarActivity {

    List<String> titles;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titles = new ArrayList<>();
        titles.add(getString(R.string.money_record_recharge_title));
        titles.add(getString(R.string.money_record_consume_title));

        onRedPacketClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_record_layout;
    }

    private void onRedPacketClick(){
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Fixed mode spreads the two tabs across the full width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //1.设置Tab标签的两种状态的文字颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.user_login_hint_color), getResources().getColor(R.color.gold_history_end_lucky_number_txt));

        UserMoneyPagerAdapter adapter = new UserMoneyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        //2.TabLayout跟ViewPager绑定
        tabLayout.setupWithViewPager(viewPager);

        // With only two pages, a limit of 2 keeps both alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

}
