package com.fenberix.yykb.ui.widget.infiniteindicator;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenberix.yykb.ui.widget.infiniteindicator.slider.SliderView;

import java.util.List;

/**
 * One page per slider, each showing the slider's view.
 */
class SliderPagerAdapter extends PagerAdapter {

    final List<SliderView> sliders;

    SliderPagerAdapter(List<SliderView> sliders) {
        this.sliders = sliders;
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = sliders.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Sliders can be cleared and added again, so every page is rebuilt on a change.
        return POSITION_NONE;
    }
}
