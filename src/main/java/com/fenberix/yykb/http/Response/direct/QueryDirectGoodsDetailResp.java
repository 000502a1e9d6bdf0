/*
 * Extends BaseResp with a DirectGoods object and two separate string lists, imageUrls and
 * imageList; each getter returns its field as stored, and any of them is null when never set.
 */
package com.fenberix.yykb.http.Response.direct;

import com.fenberix.yykb.bean.BaseResp;
import com.fenberix.yykb.bean.direct.DirectGoods;

import java.util.List;

public class QueryDirectGoodsDetailResp extends BaseResp {
    private DirectGoods directGoods;
    private List<String> imageUrls;
    private List<String> imageList;

    public DirectGoods getDirectGoods() {
        return directGoods;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
