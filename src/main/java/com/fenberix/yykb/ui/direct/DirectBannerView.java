/*
 * Wraps a ConvenientBanner of DirectBanner pages inflated from a header layout. setBanners records
 * the page count, configures pages, indicators and looping, then starts auto play. The start and
 * stop calls act only when there is more than one page. Clicks on pages reach handleBannerClick,
 * which reports the banner id and posts the banner on the app event bus.
 */
package com.fenberix.yykb.ui.direct;

import android.content.Context;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.b_2;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.direct.DirectBanner;
import com.fenberix.yykb.event.EventBus2;
import com.fenberix.yykb.stats.StatsReporter;

import java.util.List;

public class DirectBannerView extends FrameLayout {

    private ConvenientBanner<DirectBanner> banner;
    private int pageCount = 0;

    public DirectBannerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.header_banner_home_direct, this);
        banner = (ConvenientBanner<DirectBanner>) findViewById(R.id.banner);
    }

    public void setBanners(List<DirectBanner> banners) {
        // A null list counts as zero pages. One banner gives 1, so looping and auto play stay off.
        pageCount = banners == null ? 0 : banners.size();
        banner.a(new BannerViewCreator(this), banners)
                .a(new int[]{R.drawable.indicator_banner_normal, R.drawable.indicator_banner_focus})
                .a(b_2.CENTER_HORIZONTAL)
                .setCanLoop(pageCount > 1);
        startAutoPlay();
    }

    static void handleBannerClick(Context context, DirectBanner info) {
        StatsReporter.getInstance().reportAction(String.valueOf(info.getId()), "1");
        EventBus2.getInstance(context).post(info);
    }

    public void startAutoPlay() {
        if (pageCount > 1) {
            banner.a(8000L);
        }
    }

    public void stopAutoPlay() {
        if (pageCount > 1) {
            banner.b();
        }
    }

}
