package com.fenberix.yykb.bean.home;

/**
 * A winner shown in the home page's marquee.
 */
public class MarqueeGoodsInfo {
    private String nickName;
    private String goodsName;

    public String getNickName() {
        return nickName;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
