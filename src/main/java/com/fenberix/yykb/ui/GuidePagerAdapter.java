/*
 * Serves the guide activity's pages list to a ViewPager, using each page view itself as its key.
 * instantiateItem adds and returns the view, so isViewFromObject is an identity check. destroyItem
 * removes by position and ignores the passed object.
 */
package com.fenberix.yykb.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity p1) {
        super();
        this.activity = p1;
    }

    @Override
    public int getCount() {
        return this.activity.pages.size();
    }

    @Override
    public boolean isViewFromObject(View p1, Object p2) {
        return p1 == p2;
    }

    @Override
    public Object instantiateItem(ViewGroup p1, int p2) {
        p1.addView(this.activity.pages.get(p2));
        return this.activity.pages.get(p2);
    }

    @Override
    public void destroyItem(ViewGroup p1, int p2, Object p3) {
        p1.removeView(this.activity.pages.get(p2));
    }
}
