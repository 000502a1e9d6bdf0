/*
 * Receives a goods id chosen in the web page; FestivalMarketWeb implements it to load that goods
 * item's details.
 */
package com.fenberix.yykb.ui.h5.yykb;

public interface BuyGoodsListener {

    void buyGoods(int goodsId);

}
