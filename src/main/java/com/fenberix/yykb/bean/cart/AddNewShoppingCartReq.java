/*
 * Request body with a buy count, a goods id and type, a crowd goods id and the property ids as one
 * string, sent beside BaseReq's user id and token. Each field is set only through its setter, and
 * any field left unset stays null.
 */
package com.fenberix.yykb.bean.cart;

import com.fenberix.yykb.bean.BaseReq;

public class AddNewShoppingCartReq extends BaseReq {
    private Integer buyCount;
    private Integer crowdGoodsId;
    private Integer goodsId;
    private String goodsPropertyIds;
    private Integer goodsType;

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }

    public void setCrowdGoodsId(Integer crowdGoodsId) {
        this.crowdGoodsId = crowdGoodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPropertyIds(String goodsPropertyIds) {
        this.goodsPropertyIds = goodsPropertyIds;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }
}
