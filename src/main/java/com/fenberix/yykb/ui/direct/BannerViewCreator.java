/*
 * Supplies a new BannerViewHolder each time a() is called. DirectBannerView hands this creator to
 * its banner.
 */
package com.fenberix.yykb.ui.direct;

import com.bigkoo.convenientbanner.b.a_2;

class BannerViewCreator implements a_2 {
  final DirectBannerView owner;

  BannerViewCreator(DirectBannerView directBannerView) {
    owner = directBannerView;
  }

  @Override
  public Object a() {
    return new BannerViewHolder();
  }
}
