/*
 * Supplies the two pages of OtherPersonActivity: a RecordFragment at position 0 and a
 * UserPrizeFragment at position 1. Each is created once for the owner's userId and kept in a
 * field. The page count and titles come from the owner's titles list, which must be filled before
 * the adapter is used.
 */
package com.fenberix.yykb.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenberix.yykb.ui.mine.records.RecordFragment;
import com.fenberix.yykb.ui.mine.records.UserPrizeFragment;

/**
 * description: 个人中心
 *
 */
class OtherPersonPagerAdapter extends FragmentStatePagerAdapter {

    public RecordFragment goldHistoryFragment;
    public UserPrizeFragment goodsListFragment;
    final OtherPersonActivity owner;

    public OtherPersonPagerAdapter(OtherPersonActivity activity, FragmentManager fm) {
        super(fm);
        owner = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                //金币流水
                if (goldHistoryFragment == null) {
                    goldHistoryFragment = RecordFragment.newInstance(owner.userId);
                }
                return goldHistoryFragment;
            case 1:
                //获奖列表
                if (goodsListFragment == null) {
                    goodsListFragment = UserPrizeFragment.newInstance(owner.userId);
                }
                return goodsListFragment;
            default:
                // Positions above 1 return null, so the titles list must not hold more than two
                // entries.
                return null;
        }
    }

    @Override
    public int getCount() {
        return owner.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the list; for example, position 2 with two titles maps
        // to index 0.
        return owner.titles.get(position % owner.titles.size());
    }
}
