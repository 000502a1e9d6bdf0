/*
 * Holds a list of shelf goods returned as hot recommendations, next to the BaseResp fields. The
 * list is exposed as the same reference through the getter and setter.
 */
package com.fenberix.yykb.http.Response.cart;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;

import java.util.List;

public class QueryHotRecommendGoodsResp extends BaseResp {

    private List<ShelfGoodsInfo> goodsInfoList;

    public List<ShelfGoodsInfo> getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setGoodsInfoList(List<ShelfGoodsInfo> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryHotRecommendGoodsResp{");
        // Appending a List uses the list's own toString, so each ShelfGoodsInfo is printed by its
        // toString, and a null list prints as "null".
        sb.append("goodsInfoList=").append(goodsInfoList);
        sb.append('}');
        return sb.toString();
    }
}
