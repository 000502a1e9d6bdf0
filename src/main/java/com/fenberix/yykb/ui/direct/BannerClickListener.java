/*
 * Handles a tap on one banner image by passing that image's context, and the banner bound with it,
 * to DirectBannerView.handleBannerClick.
 */
package com.fenberix.yykb.ui.direct;

import android.view.View;

import com.fenberix.yykb.bean.direct.DirectBanner;

class BannerClickListener implements View.OnClickListener {
    final BannerViewHolder holder;
    final DirectBanner banner;

    BannerClickListener(BannerViewHolder bannerViewHolder, DirectBanner directBanner) {
        holder = bannerViewHolder;
        banner = directBanner;
    }

    @Override
    public void onClick(View view) {
        DirectBannerView.handleBannerClick(holder.image.getContext(), banner);
    }
}
