/*
 * Extends BaseResp with one read-only list of MarqueeGoodsInfo, returned as stored and possibly
 * null.
 */
package com.fenberix.yykb.http.Response.home;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.home.MarqueeGoodsInfo;

import java.util.List;

public class QueryMarqueeGoodsResp extends BaseResp {
    private List<MarqueeGoodsInfo> marqueeGoodsList;

    public List<MarqueeGoodsInfo> getMarqueeGoodsList() {
        return marqueeGoodsList;
    }
}
