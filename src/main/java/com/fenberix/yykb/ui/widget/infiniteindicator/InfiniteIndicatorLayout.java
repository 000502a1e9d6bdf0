/*
 * Runs a paging banner. addSlider and clearSliders change the list the adapter also reads, then
 * rebuild the dot row and mark the current page. The layout is its own Runnable: startAutoScroll
 * posts run after the interval, and each run that turns the page posts the next one. Paging goes
 * on until stopAutoScroll removes the post or run returns without posting. The pager calls
 * onPageSelected on each page change, which keeps the dots in step.
 */
package com.fenberix.yykb.ui.widget.infiniteindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenberix.yykb.ui.widget.infiniteindicator.slider.SliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: the sliders as pages, a row of page dots, and paging by itself every interval while
 * auto scroll runs. When infinite, the last page goes on to the first.
 */
public class InfiniteIndicatorLayout extends FrameLayout implements Runnable, ViewPager.OnPageChangeListener {

    private final List<SliderView> sliders = new ArrayList<SliderView>();
    private final ViewPager pager;
    /**
     * Shares the sliders list, so the adapter sees a change once notifyDataSetChanged is called.
     */
    private final SliderPagerAdapter adapter = new SliderPagerAdapter(sliders);
    private final LinearLayout indicator;
    private boolean infinite = false;
    private long interval = 3000;

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        // setIndicatorPosition removes the row before adding it, so calling it again moves the row
        // instead of adding a second one.
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void clearSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void addSlider(SliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        removeView(indicator);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, position.gravity);
        params.bottomMargin = dp(8);
        addView(indicator, params);
    }

    public void startAutoScroll() {
        // Clearing a pending run first keeps a single chain of posts, so repeated starts don't
        // make paging faster.
        stopAutoScroll();
        postDelayed(this, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = sliders.size();
        int next = pager.getCurrentItem() + 1;
        // Fewer than two pages never move, and a finite banner stops on its last page; returning
        // without posting ends the chain.
        if (count < 2 || (next >= count && !infinite)) {
            return;
        }
        // With 3 sliders on page 2, next is 3, so page 0 is set without animation because 3 < 3 is
        // false; from page 0, next is 1 and the move animates.
        pager.setCurrentItem(next % count, next < count);
        postDelayed(this, interval);
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        for (int i = 0; i < sliders.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(new View(getContext()), params);
        }
        // New dots have no color, so the current page is marked again.
        onPageSelected(pager.getCurrentItem());
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // giving 5 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPageSelected(int position) {
        // The current page's dot is red, the others a light grey.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == position ? 0xfff03147 : 0xccdddddd);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
