/*
 * Shows a pager of pages with a row of indicator pictures over its bottom edge, and can turn the
 * pages on a timer. Setting the pages builds the adapter, jumps to the first page and rebuilds the
 * indicators if pictures were already given, so pictures and pages may be set in either order. The
 * banner listens to its own pager, so each page change repaints the indicators. run moves one page
 * forward and posts itself again while turning is on.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

/**
 * Banner of pages that a holder creator builds, with a page indicator and timed turning.
 * a(creator, datas) sets the pages, a(int[]) the indicator's normal and focused pictures, a(b_2)
 * its place, a(long) starts turning, b() stops it, a() tells whether it turns, a(c.b) sets the
 * page tap listener.
 */
public class ConvenientBanner<T> extends RelativeLayout implements Runnable, ViewPager.OnPageChangeListener {
    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorGroup;
    /**
     * Null until pages are set; a(int[]) then builds no indicators and onPageSelected returns
     * early.
     */
    private com.bigkoo.convenientbanner.a.a_2<T> pageAdapter;
    /**
     * Kept so that setting the pages later can rebuild the indicators with the same pictures.
     */
    private int[] indicatorIds;
    /**
     * run checks this again, so a turn that is already posted does nothing after b().
     */
    private boolean turning;
    private long interval;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        viewPager.addOnPageChangeListener(this);
        // The pager is added first and fills the banner, so the indicator row added after it is
        // drawn over the pager's bottom.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorGroup, params);
    }

    public ConvenientBanner<T> a(com.bigkoo.convenientbanner.b.a_2 holderCreator, List<T> datas) {
        pageAdapter = new com.bigkoo.convenientbanner.a.a_2<>(holderCreator, datas);
        pageAdapter.a(viewPager);
        viewPager.setAdapter(pageAdapter);
        // Jumps to the first page without animation; when looping with 4 pages, that is pager
        // position 600, which leaves room to swipe back.
        viewPager.setCurrentItem(viewPager.getFristItem(), false);
        if (indicatorIds != null) {
            a(indicatorIds);
        }
        return this;
    }

    /**
     * One indicator per page: ids[0] for the others, ids[1] for the current one.
     */
    public ConvenientBanner<T> a(int[] ids) {
        indicatorIds = ids;
        indicatorGroup.removeAllViews();
        // With no pages yet, no indicators are built.
        int count = pageAdapter == null ? 0 : pageAdapter.a();
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setPadding(5, 0, 5, 10);
            indicatorGroup.addView(indicator);
        }
        // Paints the indicators at once for the page now shown.
        onPageSelected(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> a(b_2 align) {
        LayoutParams params = (LayoutParams) indicatorGroup.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        indicatorGroup.setLayoutParams(params);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        viewPager.setCanLoop(canLoop);
    }

    public void a(long interval) {
        // Cancels any pending turn first, so calling this twice does not start two chains of
        // posts.
        b();
        this.interval = interval;
        turning = true;
        postDelayed(this, interval);
    }

    public void b() {
        turning = false;
        removeCallbacks(this);
    }

    public boolean a() {
        return turning;
    }

    public void a(com.bigkoo.convenientbanner.c.b listener) {
        viewPager.setOnItemClickListener(listener);
    }

    /**
     * One turn: the next page, then the next turn after the interval.
     */
    @Override
    public void run() {
        if (turning) {
            // Asks for the next pager position; a(3000) moves one page every 3000 ms.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, interval);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageAdapter == null || indicatorIds == null) {
            return;
        }
        // Turns the pager position into the data position, the same call CBLoopViewPager uses to
        // report taps.
        int current = pageAdapter.a(position);
        for (int i = 0; i < indicatorGroup.getChildCount(); i++) {
            ((ImageView) indicatorGroup.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
