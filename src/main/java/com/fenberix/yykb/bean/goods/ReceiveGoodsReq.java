/*
 * Request naming a prize by id, plus two numeric type codes. Each field is a boxed Integer and
 * stays null when it is not set.
 */
package com.fenberix.yykb.bean.goods;

import com.fenberix.yykb.bean.BaseReq;

public class ReceiveGoodsReq extends BaseReq {
    private Integer prizeId;
    private Integer type;
    private Integer goodsType;

    public void setPrizeId(Integer prizeId) {
        this.prizeId = prizeId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
