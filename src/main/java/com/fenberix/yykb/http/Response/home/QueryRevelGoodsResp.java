/*
 * Extends BaseResp with one read-only ShelfGoodsInfo held in revealeGoods, null when never set.
 */
package com.fenberix.yykb.http.Response.home;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

public class QueryRevelGoodsResp extends BaseResp {
    private ShelfGoodsInfo revealeGoods;

    public ShelfGoodsInfo getRevealeGoods() {
        return revealeGoods;
    }
}
