/*
 * Extends BaseResp with a list of image strings; the getter returns the stored list itself,
 * possibly null.
 */
package com.fenberix.yykb.http.Response.crowd;

import com.fenberix.yykb.bean.BaseResp;

import java.util.List;

public class QueryCrowdProgramDetailResp extends BaseResp {
    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }
}
