/*
 * Extends BaseResp with a title, a description and a list of image strings, exposed through
 * getters only and null when never set.
 */
package com.fenberix.yykb.http.Response.goods;

import com.fenberix.yykb.bean.BaseResp;

import java.util.List;

public class QueryGoodsImageTextResp extends BaseResp {
    private String title;
    private String desc;
    private List<String> imageList;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
