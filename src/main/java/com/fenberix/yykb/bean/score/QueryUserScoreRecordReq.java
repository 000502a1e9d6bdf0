/*
 * Request for one page of score changes. The page stays null until it is set.
 */
package com.fenberix.yykb.bean.score;

import com.fenberix.yykb.bean.BaseReq;

public class QueryUserScoreRecordReq extends BaseReq {
    private Integer page;

    public void setPage(Integer page) {
        this.page = page;
    }
}
