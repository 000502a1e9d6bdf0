/*
 * Read-only data of a followed crowd goods: its id, name, picture URL, crowd price, total price,
 * days remaining and status. All seven fields are boxed Integers or Strings, so any of them may be
 * null if it was never filled.
 */
package com.fenberix.yykb.bean.crowd;

/**
 * A crowd-funding goods that the user follows.
 */
public class UserCrowdGoodsFollow {
    private Integer crowdGoodsId;
    private String goodsName;
    private String imageUrl;
    private Integer crowdPrice;
    private Integer totalPrice;
    private Integer remainDays;
    private Integer status;

    public Integer getCrowdGoodsId() {
        return crowdGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getCrowdPrice() {
        return crowdPrice;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public Integer getStatus() {
        return status;
    }
}
