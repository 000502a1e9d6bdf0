/*
 * Supplies the record pages of the money record screen: recharge records at position 0 and pay
 * records at position 1. The page count and tab titles come from the activity's titles list.
 */
package com.fenberix.yykb.ui.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenberix.yykb.ui.user.order.PayRecordFragment;
import com.fenberix.yykb.ui.user.order.RechargeRecordFragment;

/**
 * Adapter for record pages
 */
class UserMoneyPagerAdapter extends FragmentStatePagerAdapter {

    final UserMoneyRecordActivity activity;

    /**
     * Each fragment is built once, on its first request, and returned again after that.
     */
    private RechargeRecordFragment firstFragment;
    private PayRecordFragment secondFragment;

    public UserMoneyPagerAdapter(UserMoneyRecordActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions other than 0 and 1 return null, so titles should hold no more than two
        // entries.
        if (position == 0) {
            if (firstFragment == null) {
                firstFragment = new RechargeRecordFragment();
            }
            fragment = firstFragment;
        } else if (position == 1) {
            if (secondFragment == null) {
                secondFragment = new PayRecordFragment();
            }
            fragment = secondFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows titles, so the number of tabs and the number of pages stay in step.
        return activity.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.titles.get(position);
    }
}
