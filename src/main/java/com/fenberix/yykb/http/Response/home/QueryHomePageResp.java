/*
 * Home page data on top of BaseResp: a list of BannerInfo and a list of ShelfGoodsInfo. Both are
 * read-only, returned as stored, and may be null.
 */
package com.fenberix.yykb.http.Response.home;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.home.BannerInfo;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

public class QueryHomePageResp extends BaseResp {
    private List<BannerInfo> bannerList;
    private List<ShelfGoodsInfo> goodsList;

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public List<ShelfGoodsInfo> getGoodsList() {
        return goodsList;
    }
}
