/*
 * Read-only data of one crowd-funding goods: its id and name, a picture URL and a media picture
 * URL, the goods price and crowd price, the praise and support counts, the days remaining and a
 * status code. There are no setters, so the values come only from whatever fills the fields
 * directly, and each value is boxed and may be null.
 */
package com.fenberix.yykb.bean.crowd;

/**
 * A crowd-funding goods.
 */
public class CrowdFundingGoods {
    private Integer id;
    private String goodsName;
    private String imageUrl;
    private String mediaImageUrl;
    private Integer goodsPrice;
    private Integer crowdPrice;
    private Integer praiseCount;
    private Integer supportCount;
    private Integer remainDays;
    private Integer status;

    public Integer getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaImageUrl() {
        return mediaImageUrl;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getCrowdPrice() {
        return crowdPrice;
    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public Integer getSupportCount() {
        return supportCount;
    }

    public Integer getRemainDays() {
        return remainDays;
    }

    public Integer getStatus() {
        return status;
    }
}
