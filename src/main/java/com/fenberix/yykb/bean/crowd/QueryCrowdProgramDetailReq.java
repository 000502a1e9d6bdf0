/*
 * Carries a crowdGoodsId for one crowd goods, with BaseReq's user and token beside it.
 */
package com.fenberix.yykb.bean.crowd;

import com.fenberix.yykb.bean.BaseReq;

public class QueryCrowdProgramDetailReq extends BaseReq {
    private Integer crowdGoodsId;

    public void setCrowdGoodsId(Integer crowdGoodsId) {
        this.crowdGoodsId = crowdGoodsId;
    }
}
