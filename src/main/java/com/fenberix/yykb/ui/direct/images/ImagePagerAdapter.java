/*
 * Feeds the gallery ViewPager one ImageFragment per URL, each built when the pager asks for that
 * position. A null list gives zero pages.
 */
package com.fenberix.yykb.ui.direct.images;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 图片查看器视图适配类
 */
public class ImagePagerAdapter extends FragmentPagerAdapter{

    private List<String> urls;

    public ImagePagerAdapter(FragmentManager fm,List<String> urls) {
        super(fm);
        this.urls=urls;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls==null?0:urls.size();
    }
}
