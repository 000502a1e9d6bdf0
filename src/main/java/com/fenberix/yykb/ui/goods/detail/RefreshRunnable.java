/*
 * Defers a cart badge refresh for one goods id on the goods detail fragment until the runnable is
 * executed.
 */
package com.fenberix.yykb.ui.goods.detail;

class RefreshRunnable implements Runnable {

    final GoodsDetailFragment3 owner;
    final int goodsId;

    RefreshRunnable(GoodsDetailFragment3 owner, int goodsId) {
        this.owner = owner;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        owner.setCartBadge(goodsId);
    }

}
