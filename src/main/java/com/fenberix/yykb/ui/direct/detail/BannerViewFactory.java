/*
 * Hands the banner a new BannerItemView each time it asks for a slide, so every slide has its own
 * image view.
 */
package com.fenberix.yykb.ui.direct.detail;

class BannerViewFactory implements com.bigkoo.convenientbanner.b.a_2 {

    final DetailHeaderView header;

    BannerViewFactory(DetailHeaderView header) {
        this.header = header;
    }

    @Override
    public Object a() {
        return new BannerItemView();
    }
}
