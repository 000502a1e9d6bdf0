/*
 * Supplies two red-packet pages, an RpUsableFragment and an RpUsedFragment. Each is paired with a
 * title string in an RpTab list that is built once in the constructor.
 */
package com.fenberix.yykb.ui.redpacket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenberix.yykb.R;

import java.util.ArrayList;
import java.util.List;

class RpPagerAdapter extends FragmentStatePagerAdapter {

    final RpActivity activity;
    private List<RpTab> tabs;

    public RpPagerAdapter(RpActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        tabs.clear();
        tabs.add(new RpTab(R.string.yykb_rp_title_01, new RpUsableFragment()));
        tabs.add(new RpTab(R.string.yykb_rp_title_02, new RpUsedFragment()));
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt fragment for a position every time rather than creating a new
        // one.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the first title resource and position 1 the second, both resolved
        // through the activity.
        return activity.getString(tabs.get(position).getTitleResId());
    }
}
