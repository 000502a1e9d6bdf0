/*
 * Serves one tab per title and creates each page's fragment by reflection from the class at the
 * same index. It remembers the fragment the pager marks as primary so that callers can fetch it
 * through getCurrentFragment.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private Class[] fragmentClasses;
    private Fragment currentFragment;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, Class[] fragmentClasses) {
        super(fm);
        this.titles = titles;
        this.fragmentClasses = fragmentClasses;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        try {
            // The class needs an accessible no-argument constructor; if creation fails, the error
            // is printed and null is returned.
            fragment = (Fragment) fragmentClasses[position].newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows titles, so fragmentClasses needs at least as many entries.
        return titles != null ? titles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : super.getPageTitle(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
